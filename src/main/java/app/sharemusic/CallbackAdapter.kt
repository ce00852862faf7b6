package app.sharemusic

import io.reactivex.functions.Consumer

/**
 * The Rx subscriber that [app.http.CallSubscriber] hands its created call to: [kind] 2 passes each
 * item on to [target], the consumer that runs it.
 */
class CallbackAdapter(private val target: Any?, private val kind: Int) : Consumer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(item: Any?) {
        (target as Consumer<Any?>).accept(item)
    }
}
