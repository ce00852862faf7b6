package util

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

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

    /** The colour with its alpha set to the fraction (0..1). */
    @JvmStatic
    fun applyAlpha(alpha: Float, color: Int): Int = ColorUtils.setAlphaComponent(color, (alpha * 255).toInt())

    @JvmStatic
    fun getColor(context: Context, id: Int): Int = ContextCompat.getColor(context, id)

    @JvmStatic
    fun getDrawable(context: Context, id: Int): Drawable = ContextCompat.getDrawable(context, id)!!

    @JvmStatic
    fun handleFailure(level: Int, error: Throwable?, message: Function0<*>) = print(priority(level), null, error, message)

    @JvmStatic
    fun log(tag: String?, message: Function0<*>) = print(Log.DEBUG, tag, null, message)

    @JvmStatic
    fun logThrowable(level: Int, error: Throwable?, message: Function0<*>) = print(priority(level), null, error, message)

    @JvmStatic
    fun reportError(level: Int, error: Throwable?, message: Function0<*>) = print(priority(level), null, error, message)

    @JvmStatic
    fun runAction(tag: String?, message: Function0<*>) = print(Log.DEBUG, tag, null, message)

    @JvmStatic
    fun runInBackground(message: Function0<*>) = print(Log.DEBUG, null, null, message)
}
