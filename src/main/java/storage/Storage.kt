package storage

import android.content.Context
import android.content.SharedPreferences
import app.prefs.PrefsType
import app.sentry.AppContextHolder
import pref.PrefValue

/**
 * The SharedPreferences file behind AppSettings, and the settings registered in it.
 */
class Storage(val preferences: SharedPreferences) {

    companion object {
        @JvmStatic
        val store: Storage by lazy {
            Storage(AppContextHolder.context.getSharedPreferences("app_settings", Context.MODE_PRIVATE))
        }
    }

    val values = ArrayList<PrefValue<*>>()

    private fun <T> add(value: PrefValue<T>): PrefValue<T> = value.also { values.add(it) }

    fun boolean(key: String, defaultValue: Boolean): PrefValue<Boolean> =
        add(PrefValue(preferences, key, defaultValue, PrefsType.BOOLEAN))

    fun int(defaultValue: Int, key: String): PrefValue<Int> =
        add(PrefValue(preferences, key, defaultValue, PrefsType.INT))

    fun long(key: String, defaultValue: Long = 0L): PrefValue<Long> =
        add(PrefValue(preferences, key, defaultValue, PrefsType.LONG))

    fun string(key: String, defaultValue: String): PrefValue<String> =
        add(PrefValue(preferences, key, defaultValue, PrefsType.STRING))
}
