package app.common

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import io.belvinor.android.box.data.User

/**
 * Resource lookups and the debug log and the signed-in user kept in memory. A log call takes a tag (null for the default) and a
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
    fun execute(tag: String?, message: Function0<*>) = print(Log.DEBUG, tag, null, message)

    /** The signed-in user kept in memory, or null. */
    @JvmStatic
    fun getAccount(): User? = resource.ResourceHelper.user

    @JvmStatic
    fun getDrawable(context: Context, id: Int): Drawable = ContextCompat.getDrawable(context, id)!!

    /** The signed-in user kept in memory, or null. */
    @JvmStatic
    fun getLoginInfo(): User? = resource.ResourceHelper.user

    @JvmStatic
    fun isEqual(a: Any?, b: Any?): Boolean = a == b

    @JvmStatic
    fun launch(tag: String?, message: Function0<*>) = print(Log.DEBUG, tag, null, message)

    @JvmStatic
    fun logChange(tag: String?, message: Function0<*>) = print(Log.DEBUG, tag, null, message)

    @JvmStatic
    fun logEvent(tag: String?, message: Function0<*>) = print(Log.DEBUG, tag, null, message)

    @JvmStatic
    fun observeState(tag: String?, message: Function0<*>) = print(Log.DEBUG, tag, null, message)

    @JvmStatic
    fun postTask(tag: String?, message: Function0<*>) = print(Log.DEBUG, tag, null, message)

    /** The colour with its alpha set to the fraction (0..1). */
    @JvmStatic
    fun withAlpha(alpha: Float, color: Int): Int = ColorUtils.setAlphaComponent(color, (alpha * 255).toInt())
}
