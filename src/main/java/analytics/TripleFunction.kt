/*
 * A three-argument function that ignores its arguments and always returns null; INSTANCE shares
 * one arity-3 copy.
 */
package analytics

import kotlin.jvm.internal.Lambda

class TripleFunction(arity: Int) : Lambda<Any?>(arity), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return null
    }

    companion object {
        @JvmField
        val INSTANCE = TripleFunction(3)
    }
}
