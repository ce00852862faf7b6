/*
 * Maps each stored value type to its SharedPreferences getter and Editor setter, so callers pick a
 * constant and read or write without branching on type.
 */
package app.prefs

import android.content.SharedPreferences

enum class PrefsType : ActionItem {

    BOOLEAN {
        // Missing keys read as false, 0, 0L or an empty string, and a null string is also turned
        // into an empty one.
        override fun read(preference: SharedPreferences, key: String): Any {
            return preference.getBoolean(key, false)
        }

        override fun write(key: String, value: Any?, edit: SharedPreferences.Editor) {
            edit.putBoolean(key, value as Boolean)
        }
    },

    FLOAT {
        override fun read(preference: SharedPreferences, key: String): Any {
            return preference.getFloat(key, 0F)
        }

        override fun write(key: String, value: Any?, edit: SharedPreferences.Editor) {
            edit.putFloat(key, (value as Number).toFloat())
        }
    },

    INT {
        override fun read(preference: SharedPreferences, key: String): Any {
            return preference.getInt(key, 0)
        }

        override fun write(key: String, value: Any?, edit: SharedPreferences.Editor) {
            // Any Number is accepted and converted, so 3.9 written as INT stores 3. BOOLEAN and
            // STRING need exactly that type, and a null or mismatched value throws.
            edit.putInt(key, (value as Number).toInt())
        }
    },

    LONG {
        override fun read(preference: SharedPreferences, key: String): Any {
            return preference.getLong(key, 0)
        }

        override fun write(key: String, value: Any?, edit: SharedPreferences.Editor) {
            edit.putLong(key, (value as Number).toLong())
        }
    },

    STRING {
        override fun read(preference: SharedPreferences, key: String): Any {
            return preference.getString(key, "") ?: ""
        }

        override fun write(key: String, value: Any?, edit: SharedPreferences.Editor) {
            edit.putString(key, value as String)
        }
    },
}
