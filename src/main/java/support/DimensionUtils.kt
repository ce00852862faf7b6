package support

import android.util.Log
import helpers.ResourceHelper

/** The debug log the common widget providers write: a tag (null for the default) and a message function. */
object DimensionUtils {
    @JvmStatic
    fun debug(tag: String?, message: () -> Any?) = ResourceHelper.debugLog(tag, message)

    /** [level] as the callers pass it: 1 error, 2 warning, 3 info, others debug. */
    @JvmStatic
    fun log(level: Int, tag: String?, error: Throwable?, message: () -> Any?) {
        val priority = when (level) {
            1 -> Log.ERROR
            2 -> Log.WARN
            3 -> Log.INFO
            else -> Log.DEBUG
        }
        val text = message().toString()
        Log.println(priority, tag ?: "Box", if (error == null) text else text + '\n' + Log.getStackTraceString(error))
    }
}
