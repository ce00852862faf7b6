package common

import io.belvinor.android.box.data.User
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

/**
 * Resource lookups (colours, drawables, dimensions) and the debug log. A log call takes a tag
 * (null for the default) and a function that gives the message; the function is always called,
 * and what it returns is logged.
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
    fun logDebug(tag: String?, message: Function0<*>) = print(Log.DEBUG, tag, null, message)

    @JvmStatic
    fun log(tag: String?, message: Function0<*>) = print(Log.DEBUG, tag, null, message)

    @JvmStatic
    fun postEvent(tag: String?, message: Function0<*>) = print(Log.DEBUG, tag, null, message)

    @JvmStatic
    fun logMessage(tag: String?, message: Function0<*>) = print(Log.DEBUG, tag, null, message)

    @JvmStatic
    fun logEvent(tag: String?, message: Function0<*>) = print(Log.DEBUG, tag, null, message)

    @JvmStatic
    fun logWithTag(tag: String?, message: Function0<*>) = print(Log.DEBUG, tag, null, message)

    @JvmStatic
    fun logV(tag: String?, message: Function0<*>) = print(Log.VERBOSE, tag, null, message)

    @JvmStatic
    fun launch(tag: String?, message: Function0<*>) = print(Log.DEBUG, tag, null, message)

    @JvmStatic
    fun runTask(tag: String?, message: Function0<*>) = print(Log.DEBUG, tag, null, message)

    @JvmStatic
    fun dispatch(tag: String?, message: Function0<*>) = print(Log.DEBUG, tag, null, message)

    @JvmStatic
    fun trace(tag: String?, message: Function0<*>) = print(Log.DEBUG, tag, null, message)

    @JvmStatic
    fun post(tag: String?, message: Function0<*>) = print(Log.DEBUG, tag, null, message)

    @JvmStatic
    fun execute(tag: String?, message: Function0<*>) = print(Log.DEBUG, tag, null, message)

    @JvmStatic
    fun logError(level: Int, error: Throwable?, message: Function0<*>) = print(priority(level), null, error, message)

    @JvmStatic
    fun reportError(level: Int, error: Throwable?, message: Function0<*>) = print(priority(level), null, error, message)

    @JvmStatic
    fun handleError(level: Int, error: Throwable?, message: Function0<*>) = print(priority(level), null, error, message)

    @JvmStatic
    fun getColor(context: Context, id: Int): Int = ContextCompat.getColor(context, id)

    @JvmStatic
    fun getDrawable(context: Context, id: Int): Drawable = ContextCompat.getDrawable(context, id)!!

    @JvmStatic
    fun log(message: Function0<*>) = print(Log.DEBUG, null, null, message)

    @JvmStatic
    fun logDebug(message: Function0<*>) = print(Log.DEBUG, null, null, message)

    /** The signed-in user kept in memory; resource.ResourceHelper.user writes it. */
    @JvmField
    var cachedUser: User? = null

    /** The signed-in user kept in memory (null until one signs in or is restored). */
    @JvmStatic
    val currentUser: User?
        get() = resource.ResourceHelper.user

    /** The signed-in user kept in memory, or null. */
    @JvmStatic
    fun loginToken(): User? = resource.ResourceHelper.user

    /** The signed-in user kept in memory, or null. */
    @JvmStatic
    fun sessionId(): User? = resource.ResourceHelper.user
}
