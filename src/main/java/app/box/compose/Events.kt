package app.box.compose

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

/** What a pyramid page listens for through [Events]. */
enum class Event {
    /** Whether the signed-in rebate user has authorised Taobao (checkAuth). */
    AUTH_CHECK,
}

/**
 * The pyramid pages' listeners, each tied to its callback until it is turned off.
 * [Event.AUTH_CHECK]: the rebate user of [Context]'s page is asked from the server (the request of
 * CheckAuthEffect 0, which also publishes the user) and the callback gets whether Taobao is
 * authorised; turning it off disposes the request.
 */
object Events {
    private val running = HashMap<Any, DisposableEffectResult>()

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun on(context: Context, event: Event, callback: (Boolean) -> Unit) {
        when (event) {
            Event.AUTH_CHECK -> {
                off(context, event, callback)
                running[callback] = CheckAuthEffect(context, callback as (Any?) -> Any?, 0)
                    .invoke(DisposableEffectScope()) as DisposableEffectResult
            }
        }
    }

    @JvmStatic
    fun off(context: Context, event: Event, callback: (Boolean) -> Unit) {
        running.remove(callback)?.dispose()
    }
}
