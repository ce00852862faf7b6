package app.prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * Holds the upload log preferences, set when the log upload starts.
 */
object DimenUtils {
    /** The "io.belvinor.android.log.upload.log" preferences, once opened. */
    @JvmField
    var sp: SharedPreferences? = null
}
