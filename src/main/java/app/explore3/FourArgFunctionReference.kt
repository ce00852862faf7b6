package app.explore3

import kotlin.jvm.internal.Oooo0_2

/**
* Adapts a bound three-argument function to a four-argument call; the last argument is ignored.
*/
class FourArgFunctionReference(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : Oooo0_2(arity, boundReceiver, owner, name, signature, flags), (Any?, Any?, Any?, Any?) -> Any? {
    /**
     * Casts the bound receiver to a three-argument function and drops o3. A receiver of any other
     * shape throws ClassCastException.
     */
    override fun invoke(o: Any?, o1: Any?, o2: Any?, o3: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        return (receiver as (Any?, Any?, Any?) -> Any?).invoke(o, o1, o2)
    }
}
