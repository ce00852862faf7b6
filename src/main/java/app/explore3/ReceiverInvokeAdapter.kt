package app.explore3

import app.coroutines.Continuation2
import app.function.ComposeLambda
import app.function.ModifierMaterializer
import kotlin.jvm.internal.Oooo0_2

class ReceiverInvokeAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int
) : Oooo0_2(arity, receiver, owner, name, signature, flags),
    ModifierMaterializer {
    /**
     * Forwards arg1 and arg2 to the bound receiver, which must be a ComposeLambda or the cast
     * throws.
     */
    override fun invoke(
        arg1: Any?,
        arg2: Any?,
        arg3: Any?
    ): Any? {
        // arg3 must be null or a Continuation2, otherwise this cast throws.
        arg3 as Continuation2?
        return (receiver as ComposeLambda).invoke(
            arg1,
            arg2
        )
    }
}
