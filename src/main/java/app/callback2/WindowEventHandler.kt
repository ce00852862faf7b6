package app.callback2

import io.reactivex.ObservableEmitter

/**
 * A subscription of FunctionalAdapter's kind 13: hands each value it is given for [listener] on
 * to the subscriber's [emitter], until the subscriber has disposed.
 */
class WindowEventHandler(
    @JvmField val listener: AppCallbackAdapter,
    @JvmField val emitter: ObservableEmitter<Any?>
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (value != null && !emitter.isDisposed) {
            emitter.onNext(value)
        }
    }
}
