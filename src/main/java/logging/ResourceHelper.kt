package logging

import android.util.Log

/**
 * Resource lookups and the debug log. A log call takes a tag (null for the default) and a
 * function that gives the message; the function is always called, and what it returns is logged.
 */
object ResourceHelper {
    private const val TAG = "Box"

    private fun print(priority: Int, tag: String?, error: Throwable?, message: Function0<*>) {
        val text = message.invoke().toString()
        Log.println(priority, tag ?: TAG, if (error == null) text else text + '\n' + Log.getStackTraceString(error))
    }

    /** Levels as the callers pass them: 1 error, 2 warning, 3 info, others debug. */
    private fun priority(level: Int): Int = when (level) {
        1 -> Log.ERROR
        2 -> Log.WARN
        3 -> Log.INFO
        else -> Log.DEBUG
    }

    @JvmStatic
    fun debugLog(tag: String?, message: Function0<*>) = print(Log.DEBUG, tag, null, message)

    @JvmStatic
    fun log(level: Int, tag: String?, error: Throwable?, message: Function0<*>) = print(priority(level), tag, error, message)

    @JvmStatic
    fun log(tag: String?, message: Function0<*>) = print(Log.DEBUG, tag, null, message)

    @JvmStatic
    fun log(throwable: Throwable, debugFriendlyInformation: Function0<*>) = print(Log.ERROR, null, throwable, debugFriendlyInformation)

    @JvmStatic
    fun logAtLevel(level: Int, error: Throwable?, message: Function0<*>) = print(priority(level), null, error, message)

    @JvmStatic
    fun logDebug(message: Function0<*>) = print(Log.DEBUG, null, null, message)

    @JvmStatic
    fun logTask(tag: String?, message: Function0<*>) = print(Log.DEBUG, tag, null, message)
}
