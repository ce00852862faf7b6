package pref

import android.content.SharedPreferences
import app.prefs.ActionItem

/**
 * One setting in SharedPreferences: a key, the value it reads as while unset, and how it is
 * stored.
 */
class PrefValue<T>(
    val preferences: SharedPreferences,
    val key: String,
    val defaultValue: T,
    val type: ActionItem,
) {
    @Suppress("UNCHECKED_CAST")
    fun get(): T = if (preferences.contains(key)) type.read(preferences, key) as T else defaultValue

    fun set(value: T) {
        val edit = preferences.edit()
        type.write(key, value, edit)
        edit.apply()
    }

    fun delete() {
        preferences.edit().remove(key).apply()
    }

    var value: T
        get() = get()
        set(value) = set(value)
}
