package app.util4

import android.util.Log

/**
 * Logging for the transport backend: every message goes through Log.isLoggable on the built tag,
 * so the levels can be switched per tag with `setprop log.tag.<tag>`.
 */
object LogHelper {
    // Log.isLoggable rejects tags longer than 23 characters on older releases, so longer ones are cut.
    @JvmStatic
    fun buildLogTag(tag: String): String = if (tag.length > 23) tag.substring(0, 23) else tag

    @JvmStatic
    fun logError(tag: String, message: String, error: Throwable?) {
        val logTag = buildLogTag(tag)
        if (Log.isLoggable(logTag, Log.ERROR)) {
            Log.e(logTag, message, error)
        }
    }

    @JvmStatic
    fun logDebugFormat(tag: String, format: String, arg: Any?) {
        val logTag = buildLogTag(tag)
        if (Log.isLoggable(logTag, Log.DEBUG)) {
            Log.d(logTag, String.format(format, arg))
        }
    }
}
