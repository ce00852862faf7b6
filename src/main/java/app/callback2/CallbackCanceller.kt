package app.callback2

import io.reactivex.functions.Cancellable
import prefs.AppPrefs

/**
 * Runs when a FunctionalAdapter subscriber disposes: takes its [subscription] out of
 * [AppPrefs.callbacks]. [kind] tells which listener it holds: 0 an AppCallbackAdapter, 1 a
 * CallbackDispatcher.
 */
class CallbackCanceller(
    @JvmField val listener: Any,
    @JvmField val subscription: Any,
    @JvmField val kind: Int
) : Cancellable {
    override fun cancel() {
        AppPrefs.callbacks.remove(subscription)
    }
}
