package app.widget.preview

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a lambda as a LiveData Observer. Equality and hash follow the wrapped function, so two
 * wrappers of the same lambda count as the same observer.
 */
class FunctionObserver(val function: (Any?) -> Any?) : Observer<Any?>, FunctionAdapter {

    /** kind is the number R8 gave the merged observer class; every kind forwards the value alike. */
    constructor(function: (Any?) -> Any?, kind: Int) : this(function)

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        // Only observers that also expose a function delegate can compare equal.
        if (other is Observer<*> && other is FunctionAdapter) {
            return function == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
