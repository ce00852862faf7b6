package app.callback2

import io.reactivex.ObservableEmitter

/**
 * A subscription of FunctionalAdapter's other subscribe kinds: hands each value it is given for
 * [provider] on to the subscriber's [emitter], until the subscriber has disposed.
 */
class PackageWatcher(
    @JvmField val provider: CallbackDispatcher,
    @JvmField val emitter: ObservableEmitter<Any?>
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (value != null && !emitter.isDisposed) {
            emitter.onNext(value)
        }
    }
}
