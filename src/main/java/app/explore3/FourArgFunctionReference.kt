package app.explore3

import kotlin.jvm.internal.FunctionReferenceImpl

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
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), (Any?, Any?, Any?, Any?) -> Any? {
    /**
     * Casts the bound receiver to a three-argument function and drops o3. A receiver of any other
     * shape throws ClassCastException.
     */
    override fun invoke(o: Any?, o1: Any?, o2: Any?, o3: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        return (receiver as (Any?, Any?, Any?) -> Any?).invoke(o, o1, o2)
    }
}
