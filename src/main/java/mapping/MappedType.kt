package mapping

import android.content.SharedPreferences
import app.prefs.ActionItem

/**
 * Stores a value as its string form and maps it back with fromString when read.
 */
class MappedType<T>(private val fromString: (String) -> T) : ActionItem {
    override fun read(preference: SharedPreferences, key: String): Any {
        return fromString(preference.getString(key, "") ?: "") as Any
    }

    override fun write(key: String, value: Any?, edit: SharedPreferences.Editor) {
        edit.putString(key, value.toString())
    }
}
