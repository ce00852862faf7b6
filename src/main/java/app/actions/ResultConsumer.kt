package app.actions

import io.reactivex.functions.Consumer

/**
 * The Rx Consumer that hands each value to a result callback (BackgroundPermissionAction's
 * permission result, AudioUploadKt's location handler, ActionLambda's redeem, upload and shortcut
 * permission results). Every wrapped target is a function of the value; [kind] is the number each
 * call site gives its callback, and each runs the same way.
 */
class ResultConsumer(private val target: Any?, private val kind: Int) : Consumer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        (target as (Any?) -> Any?).invoke(value)
    }
}
