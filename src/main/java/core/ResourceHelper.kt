package core

import android.util.Log
import io.belvinor.android.box.data.User
import org.greenrobot.eventbus.EventBus

/**
 * Resource lookups and the debug log and the signed-in user kept in memory and event-bus registration. A log call takes a tag (null for the default) and a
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

    @JvmStatic
    fun debugLog(tag: String?, message: Function0<*>) = print(Log.DEBUG, tag, null, message)

    /** The signed-in user kept in memory, or null. */
    @JvmStatic
    fun getUser(): User? = resource.ResourceHelper.user

    @JvmStatic
    fun log(message: Function0<*>) = print(Log.DEBUG, null, null, message)

    @JvmStatic
    fun post(tag: String?, message: Function0<*>) = print(Log.DEBUG, tag, null, message)

    @JvmStatic
    fun release(subscriber: Any) {
        val bus = EventBus.getDefault()
        if (bus.isRegistered(subscriber)) bus.unregister(subscriber)
    }

    /** Registers the subscriber with the event bus (once). */
    @JvmStatic
    fun setupCrash(subscriber: Any) {
        val bus = EventBus.getDefault()
        if (!bus.isRegistered(subscriber)) bus.register(subscriber)
    }

    /** The signed-in user kept in memory (null until one signs in or is restored). */
    @JvmStatic
    @get:JvmName("userValue")
    val user: User?
        get() = resource.ResourceHelper.user
}
