package resource

import android.content.Context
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
    fun log(level: Int, tag: String?, error: Throwable?, message: Function0<*>) = print(priority(level), tag, error, message)

    @JvmStatic
    fun logLazy(tag: String?, message: Function0<*>) = print(Log.DEBUG, tag, null, message)

    @JvmStatic
    fun getColor(context: Context, id: Int): Int = ContextCompat.getColor(context, id)

    @JvmStatic
    fun resolveColor(context: Context, id: Int): Int = ContextCompat.getColor(context, id)

    /** The signed-in user kept in memory, or null. */
    @JvmStatic
    fun resolved(): User? = user

    /**
     * The signed-in user kept in memory (UserSession writes it); the copies that Java callers read
     * as fields under common, resources and app.util2 follow it.
     */
    @JvmStatic
    var user: User? = null
        set(value) {
            field = value
            common.ResourceHelper.cachedUser = value
            resources.ResourceHelper.currentUser = value
            app.util2.ResourceHelper.currentUser = value
        }

    /** The colour with its alpha set to the fraction (0..1). */
    @JvmStatic
    fun withAlpha(alpha: Float, color: Int): Int = ColorUtils.setAlphaComponent(color, (alpha * 255).toInt())
}
