package prefs

import android.content.Context
import android.content.SharedPreferences
import app.sentry.AppContextHolder

/**
 * The preferences that keep the device's tracking identity (uuid, the saved OAID certificate),
 * opened on first use.
 */
object AccountHolder {
    val sp: SharedPreferences by lazy {
        AppContextHolder.context.getSharedPreferences("tracking_identity", Context.MODE_PRIVATE)
    }
}
