package logging

import android.util.Log

/**
 * Logs to logcat. Messages are built lazily by the given function, so a message costs nothing
 * unless it is written; a null tag logs under "IfLog". Where callers pass a priority it is the
 * android.util.Log level (values below VERBOSE count as VERBOSE).
 */
object Logger {

    private const val DEFAULT_TAG = "IfLog"

    private fun println(priority: Int, tag: String?, throwable: Throwable?, message: () -> Any?) {
        val text = message()?.toString() ?: ""
        val body = if (throwable != null) text + "\n" + Log.getStackTraceString(throwable) else text
        Log.println(priority.coerceIn(Log.VERBOSE, Log.ASSERT), tag ?: DEFAULT_TAG, body)
    }

    @JvmStatic
    @JvmOverloads
    fun log(tag: String? = null, message: () -> Any?) = println(Log.DEBUG, tag, null, message)

    @JvmStatic
    fun log(priority: Int, tag: String?, message: () -> Any?) = println(priority, tag, null, message)

    @JvmStatic
    fun log(priority: Int, tag: String?, throwable: Throwable?, message: () -> Any?) =
        println(priority, tag, throwable, message)

    @JvmStatic
    fun logWithThrowable(priority: Int, throwable: Throwable?, message: () -> Any?) =
        println(priority, null, throwable, message)

    @JvmStatic
    fun logTagged(tag: String?, message: () -> Any?) = println(Log.DEBUG, tag, null, message)

    @JvmStatic
    fun debug(tag: String?, message: () -> Any?) = println(Log.DEBUG, tag, null, message)

    @JvmStatic
    fun logFunc(message: () -> Any?) = println(Log.DEBUG, null, null, message)

    @JvmStatic
    fun w(priority: Int, tag: String?, throwable: Throwable?, message: () -> Any?) =
        println(Log.WARN, tag, throwable, message)

    /** Logs [throwable] at error level. */
    @JvmStatic
    fun e(throwable: Throwable?) = println(Log.ERROR, null, throwable) { throwable?.message }

    @JvmStatic
    fun warn(tag: String?, message: String?, throwable: Throwable?) =
        println(Log.WARN, tag, throwable) { message }
}
