/*
 * Three-argument invoke that calls the receiver as a two-argument function on the first two
 * arguments. The third is only cast to Continuation, so a non-null non-Continuation throws.
 */
package app.explore3

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.coroutines.Continuation

class ReceiverInvokeAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(
        arg1: Any?,
        arg2: Any?,
        arg3: Any?
    ): Any? {
        arg3 as Continuation<Any?>?
        return (receiver as Function2<Any?, Any?, Any?>).invoke(
            arg1,
            arg2
        )
    }
}
