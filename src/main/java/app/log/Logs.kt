package app.log

import android.util.Log

/**
 * The debug log of the explore view models. A call takes a level, the error (or null) and the
 * message: a function that gives it (always called, and what it returns is logged) or a value.
 */
object Logs {
    private const val TAG = "Box"

    /** Levels as the callers pass them: 1 error, 2 warning, 3 info, others debug. */
    private fun priority(level: Int): Int = when (level) {
        1 -> Log.ERROR
        2 -> Log.WARN
        3 -> Log.INFO
        else -> Log.DEBUG
    }

    @JvmStatic
    fun logE(level: Int, error: Throwable?, message: Any?) {
        val text = (if (message is Function0<*>) message.invoke() else message).toString()
        Log.println(priority(level), TAG, if (error == null) text else text + '\n' + Log.getStackTraceString(error))
    }
}
