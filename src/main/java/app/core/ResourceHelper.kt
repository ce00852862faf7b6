package app.core

import android.content.Context
import android.util.Log
import androidx.core.content.ContextCompat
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

    /** The signed-in user kept in memory (null until one signs in or is restored). */
    @JvmStatic
    val cachedUser: User?
        get() = resource.ResourceHelper.user

    /** The signed-in user kept in memory, or null. */
    @JvmStatic
    fun currentAccount(): User? = resource.ResourceHelper.user

    @JvmStatic
    fun getColor(context: Context, id: Int): Int = ContextCompat.getColor(context, id)

    /** The signed-in user kept in memory, or null. */
    @JvmStatic
    fun getCurrentToken(): User? = resource.ResourceHelper.user

    @JvmStatic
    fun post(message: Function0<*>) = print(Log.DEBUG, null, null, message)

    @JvmStatic
    fun post(tag: String?, message: Function0<*>) = print(Log.DEBUG, tag, null, message)

    @JvmStatic
    fun log(tag: String?, message: Function0<*>) = print(Log.DEBUG, tag, null, message)

    @JvmStatic
    fun postNullable(tag: String?, message: Function0<*>) = print(Log.DEBUG, tag, null, message)
}
