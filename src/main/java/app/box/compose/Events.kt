package app.box.compose

import android.app.Activity
import android.content.Context
import app.home.HomeActionLambda
import app.language.ui.UiHelpers
import io.belvinor.android.box.pyramid.PyramidGoodsRequest
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

/** What a pyramid page listens for through [Events]. */
enum class Event {
    /** Whether the signed-in rebate user has authorised Taobao (checkAuth). */
    AUTH_CHECK,
    /** The goods promotion of a pyramid jump (goodsPromotion) is asked from the server. */
    PYRAMID_RELATIVES_LOADED,
}

/**
 * goodsPromotion's effect: HomeActionLambda 14 asks the server for the promotion of [request]'s item
 * (shown over [activity]) and calls [onFinish] when the chain ends; [Events.on] runs it.
 */
@Suppress("UNCHECKED_CAST")
fun UiHelpers.handleRelativesOverlayEvent(request: PyramidGoodsRequest, activity: Activity, onFinish: () -> Unit): (Any?) -> Any? =
    HomeActionLambda(request, activity, onFinish) as (Any?) -> Any?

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
            Event.PYRAMID_RELATIVES_LOADED -> on(event, callback as (Any?) -> Any?)
        }
    }

    /** Runs an effect callback ([UiHelpers.handleRelativesOverlayEvent]) until [off] disposes it. */
    @JvmStatic
    fun on(event: Event, callback: (Any?) -> Any?) {
        off(event, callback)
        running[callback] = callback.invoke(DisposableEffectScope()) as DisposableEffectResult
    }

    @JvmStatic
    fun off(event: Event, callback: (Any?) -> Any?) {
        running.remove(callback)?.dispose()
    }

    @JvmStatic
    fun off(context: Context, event: Event, callback: (Boolean) -> Unit) {
        running.remove(callback)?.dispose()
    }
}
