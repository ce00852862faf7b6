package helper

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
    fun log(tag: String?, message: Function0<*>) = print(Log.DEBUG, tag, null, message)

    @JvmStatic
    fun execute(tag: String?, message: Function0<*>) = print(Log.DEBUG, tag, null, message)

    @JvmStatic
    fun runTask(tag: String?, message: Function0<*>) = print(Log.DEBUG, tag, null, message)

    @JvmStatic
    fun runOnMainThread(tag: String?, message: Function0<*>) = print(Log.DEBUG, tag, null, message)

    @JvmStatic
    fun bindAppOpenAd(tag: String?, message: Function0<*>) = print(Log.DEBUG, tag, null, message)

    @JvmStatic
    fun submit(tag: String?, message: Function0<*>) = print(Log.DEBUG, tag, null, message)

    @JvmStatic
    fun logDebug(tag: String?, message: Function0<*>) = print(Log.DEBUG, tag, null, message)

    @JvmStatic
    fun post(tag: String?, message: Function0<*>) = print(Log.DEBUG, tag, null, message)

    @JvmStatic
    fun postMessage(tag: String?, message: Function0<*>) = print(Log.DEBUG, tag, null, message)

    @JvmStatic
    fun launch(tag: String?, message: Function0<*>) = print(Log.DEBUG, tag, null, message)

    @JvmStatic
    fun handle(tag: String?, message: Function0<*>) = print(Log.DEBUG, tag, null, message)

    @JvmStatic
    fun loggerW(tag: String?, message: Function0<*>) = print(Log.WARN, tag, null, message)

    @JvmStatic
    fun runBlock(message: Function0<*>) = print(Log.DEBUG, null, null, message)

    @JvmStatic
    fun getColor(context: Context, id: Int): Int = ContextCompat.getColor(context, id)

    @JvmStatic
    fun getColorCompat(context: Context, id: Int): Int = ContextCompat.getColor(context, id)

    @JvmStatic
    fun getDimension(context: Context, id: Int): Float = context.resources.getDimension(id)

    /** The colour with its alpha set to the fraction (0..1). */
    @JvmStatic
    fun withAlpha(alpha: Float, color: Int): Int = ColorUtils.setAlphaComponent(color, (alpha * 255).toInt())

    @JvmStatic
    fun log(level: Int, tag: String?, error: Throwable?, message: Function0<*>) = print(priority(level), tag, error, message)

    /** The signed-in user kept in memory (null until one signs in or is restored). */
    @JvmStatic
    val cachedUser: User?
        get() = resource.ResourceHelper.user

    /** The signed-in user kept in memory (null until one signs in or is restored). */
    @JvmStatic
    val currentUser: User?
        get() = resource.ResourceHelper.user

    /** The signed-in user kept in memory, or null. */
    @JvmStatic
    fun currentUser(): User? = resource.ResourceHelper.user

    /** The signed-in user kept in memory, or null. */
    @JvmStatic
    fun getAccount(): User? = resource.ResourceHelper.user

    /** The signed-in user kept in memory, or null. */
    @JvmStatic
    fun getLoginState(): User? = resource.ResourceHelper.user

    /** The signed-in user kept in memory, or null. */
    @JvmStatic
    fun getUnionId(): User? = resource.ResourceHelper.user

    /** The signed-in user kept in memory, or null. */
    @JvmStatic
    fun getValidCookie(): User? = resource.ResourceHelper.user

    /** The signed-in user kept in memory, or null. */
    @JvmStatic
    fun loginInfo(): User? = resource.ResourceHelper.user

    /** The signed-in user kept in memory, or null. */
    @JvmStatic
    fun session(): User? = resource.ResourceHelper.user

    /** The signed-in user kept in memory (null until one signs in or is restored). */
    @JvmStatic
    val user: User?
        get() = resource.ResourceHelper.user
}
