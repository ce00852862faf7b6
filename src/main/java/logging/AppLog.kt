package logging

import android.util.Log

/**
 * The log calls of the merged home callbacks (HomeActionLambda): a tag (null for the default) and
 * a function that gives the message, written to logcat through [Logger]. Levels as the callers
 * pass them: 1 error, 2 warning, 3 info, others debug.
 */
object AppLog {

    private fun priority(level: Int): Int = when (level) {
        1 -> Log.ERROR
        2 -> Log.WARN
        3 -> Log.INFO
        else -> Log.DEBUG
    }

    @JvmStatic
    fun info(tag: String?, message: Function0<*>) = Logger.log(Log.INFO, tag) { message.invoke() }

    @JvmStatic
    fun error(level: Int, tag: String?, error: Throwable?, message: Function0<*>) =
        Logger.log(priority(level), tag, error) { message.invoke() }
}
