package resources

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
    fun runSafely(tag: String?, message: Function0<*>) = print(Log.DEBUG, tag, null, message)

    @JvmStatic
    fun runTask(tag: String?, message: Function0<*>) = print(Log.DEBUG, tag, null, message)

    @JvmStatic
    fun report(tag: String?, message: Function0<*>) = print(Log.DEBUG, tag, null, message)

    @JvmStatic
    fun launchAsync(tag: String?, message: Function0<*>) = print(Log.DEBUG, tag, null, message)

    @JvmStatic
    fun postTask(tag: String?, message: Function0<*>) = print(Log.DEBUG, tag, null, message)

    @JvmStatic
    fun execute(tag: String?, message: Function0<*>) = print(Log.DEBUG, tag, null, message)

    @JvmStatic
    fun apply(tag: String?, message: Function0<*>) = print(Log.DEBUG, tag, null, message)

    @JvmStatic
    fun logError(level: Int, error: Throwable?, message: Function0<*>) = print(priority(level), null, error, message)

    @JvmStatic
    fun log(message: Function0<*>) = print(Log.DEBUG, null, null, message)

    @JvmStatic
    fun log(level: Int, tag: String?, message: Function0<*>) = print(priority(level), tag, null, message)

    @JvmStatic
    fun getColor(context: Context, id: Int): Int = ContextCompat.getColor(context, id)

    @JvmStatic
    fun getDrawable(context: Context, id: Int): Drawable = ContextCompat.getDrawable(context, id)!!

    @JvmStatic
    fun loadDrawable(context: Context, id: Int): Drawable = ContextCompat.getDrawable(context, id)!!

    @JvmStatic
    fun getDimension(context: Context, id: Int): Float = context.resources.getDimension(id)

    /** The colour with its alpha set to the fraction (0..1). */
    @JvmStatic
    fun applyAlpha(alpha: Float, color: Int): Int = ColorUtils.setAlphaComponent(color, (alpha * 255).toInt())

    @JvmStatic
    fun log(tag: String?, message: Function0<*>) = print(Log.DEBUG, tag, null, message)

    /** The signed-in user kept in memory (null until one signs in or is restored). */
    @JvmStatic
    val cachedUser: User?
        get() = resource.ResourceHelper.user

    /** The signed-in user kept in memory; resource.ResourceHelper.user writes it. */
    @JvmField
    var currentUser: User? = null

    /** The signed-in user kept in memory, or null. */
    @JvmStatic
    fun getCurrentActivity(): User? = resource.ResourceHelper.user

    @JvmStatic
    fun resolve(context: Context, id: Int): Int = ContextCompat.getColor(context, id)
}
