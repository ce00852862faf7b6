package app.bluetooth.ui2

import io.reactivex.functions.Consumer

/**
 * Hands each value of a subscription to [target]: LocationPermissionRequest subscribes the
 * location permission results with it (kind 0: the fine-location handler, kind 1: the
 * coarse-location one); both kinds forward the value the same way.
 */
class LambdaConsumer(val target: Function1<*, *>, val kind: Int) : Consumer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        (target as (Any?) -> Any?).invoke(value)
    }
}
