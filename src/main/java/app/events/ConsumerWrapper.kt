package app.events

import io.reactivex.functions.Consumer

/**
 * An Rx Consumer handing each value to [action] (ComposeCallback 0 subscribes the BLUETOOTH
 * permission answer through it); [kind] is the merged-lambda index the call site passes.
 */
class ConsumerWrapper(val action: (Any?) -> Any?, val kind: Int) : Consumer<Any?> {
    override fun accept(t: Any?) {
        action(t)
    }
}
