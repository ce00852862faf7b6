/*
 * Adapts one delegate object to four RxJava callback roles: mapping function, consumer, predicate
 * and Observable source. The integer kind picks which delegate type is cast to and, in apply,
 * which type the result is cast to. apply, accept and test each cast the delegate and call its
 * invoke, so a delegate of the wrong type fails with ClassCastException at call time. subscribe
 * instead builds a listener subscription, records it in AppPrefs.callbacks and ties its
 * cancellation to the emitter's disposal.
 */
package app.normelio.request

import app.dispatch.WidgetLambdaDispatcher
import app.dispatch3.GoodsPopupAction
import app.widget11.MessageProvider
import app.page.ActionClickListener
import app.home.popup.HomeDialogHandler
import app.box.compose.LocationHandler
import app.box.compose.WithdrawResultHandler
import app.island.MusicAlbumLookup
import app.island.LyricFetchTask
import app.island.LyricResultHandler
import app.callback2.AppCallbackAdapter
import app.callback2.WindowEventHandler
import app.callback2.CallbackCanceller
import app.callback2.PackageWatcher
import app.callback2.CallbackDispatcher
import io.belvinor.android.box.data.KugouFilmMusicLrc
import io.belvinor.android.box.data.OfficialCloudFilmMusicResponse
import io.belvinor.android.box.data.PyramidFinancialData
import io.belvinor.android.box.data.PyramidGoods
import io.belvinor.android.box.data.PyramidGoodsPromotion
import io.belvinor.android.box.data.PyramidUser
import io.belvinor.android.box.data.QQFilmMusicReqList
import logging.Logger
import prefs.AppPrefs
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.internal.disposables.CancellableDisposable
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.functions.Consumer

// Wraps a delegate and forwards each call to it; kind selects the delegate's type.
class FunctionalAdapter(@JvmField val delegate: Any, @JvmField val kind: Int) : Function<Any, Any?>, Consumer<Any?>, ObservableOnSubscribe<Any?>, Predicate<Any> {

/**
 * Kinds 0–9 and 21 each name a result type; any other kind expects a Boolean. For example, kind 8
 * returns the mapper's result only if it is a String. Kinds 2 and 3 cast to the same type.
 */
@Suppress("UNCHECKED_CAST")
override fun apply(t: Any): Any? = when (kind) {
    0 -> (delegate as ResponseMapper).invoke(t) as KugouFilmMusicLrc
    1 -> (delegate as ResponseMapper).invoke(t) as OfficialCloudFilmMusicResponse
    2 -> (delegate as ResponseMapper).invoke(t) as QQFilmMusicReqList
    3 -> (delegate as ResponseMapper).invoke(t) as QQFilmMusicReqList
    4 -> (delegate as ResponseMapper).invoke(t) as PyramidUser
    5 -> (delegate as ResponseMapper).invoke(t) as PyramidFinancialData
    6 -> (delegate as ResponseMapper).invoke(t) as PyramidGoods
    7 -> (delegate as ResponseMapper).invoke(t) as PyramidGoodsPromotion
    8 -> (delegate as ResponseMapper).invoke(t) as String
    9 -> (delegate as ResponseMapper).invoke(t) as List<*>
    21 -> (delegate as ResponseMapper).invoke(t) as Observable<*>
    else -> (delegate as ResponseMapper).invoke(t) as Boolean
}

@Suppress("UNCHECKED_CAST")
override fun accept(t: Any?) {
    // Kinds 10–28 choose among several handler types. Any kind not listed, including the
    // apply-only kinds, falls through to LyricResultHandler.
    when (kind) {
        10 -> (delegate as WidgetLambdaDispatcher).invoke(t)
        11 -> (delegate as GoodsPopupAction).invoke(t)
        12 -> (delegate as GoodsPopupAction).invoke(t)
        16 -> (delegate as ResponseMapper).invoke(t)
        17 -> (delegate as ResponseMapper).invoke(t)
        18 -> (delegate as LocationHandler).invoke(t)
        19 -> (delegate as ActionClickListener).invoke(t)
        20 -> (delegate as HomeDialogHandler).invoke(t)
        22 -> (delegate as ResponseMapper).invoke(t)
        23 -> (delegate as ResponseMapper).invoke(t)
        25 -> (delegate as WithdrawResultHandler).invoke(t)
        26 -> (delegate as WithdrawResultHandler).invoke(t)
        27 -> (delegate as MusicAlbumLookup).invoke(t)
        28 -> (delegate as LyricFetchTask).invoke(t)
        else -> (delegate as LyricResultHandler).invoke(t)
    }
}

/**
 * Ignores kind: the delegate must always be a ResponseMapper whose result is a Boolean.
 */
@Suppress("UNCHECKED_CAST")
override fun test(t: Any) = (delegate as ResponseMapper).invoke(t) as Boolean

override fun subscribe(observer: ObservableEmitter<Any?>) {
    // Kind 13 wraps an AppCallbackAdapter in a WindowEventHandler; every other kind treats the
    // delegate as a CallbackDispatcher.
    if (kind == 13) {
        val listener = delegate as AppCallbackAdapter
        val trackingEmitter = observer as ObservableEmitter<Any?>
        val subscription = WindowEventHandler(listener, trackingEmitter)
        Logger.log(null, MessageProvider(11))
        // The subscription joins the shared callback list before the disposable is set. If the
        // emitter is already disposed, setDisposable runs the canceller at once, so registration
        // has already happened by then.
        AppPrefs.callbacks.add(subscription)
        // The third argument is 0 on this path and 1 on the dispatcher path below, so the
        // canceller can tell the two sources apart.
        val container = CallbackCanceller(listener, subscription, 0)
        // On downstream dispose, CancellableDisposable calls the canceller's cancel once.
        trackingEmitter.setDisposable(CancellableDisposable(container))
        return
    }
    val provider = delegate as CallbackDispatcher
    val trackingEmitter = observer as ObservableEmitter<Any?>
    val subscription = PackageWatcher(provider, trackingEmitter)
    Logger.log(null, MessageProvider(11))
    AppPrefs.callbacks.add(subscription)
    val container = CallbackCanceller(provider, subscription, 1)
    trackingEmitter.setDisposable(CancellableDisposable(container))
}
}
