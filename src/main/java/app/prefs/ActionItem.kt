package app.prefs

import android.content.SharedPreferences

/**
 * How one stored setting is read from and written to SharedPreferences.
 */
interface ActionItem {
    fun read(preference: SharedPreferences, key: String): Any

    fun write(key: String, value: Any?, edit: SharedPreferences.Editor)
}
