package observers

import androidx.lifecycle.Observer

/** Hands each LiveData value to the wrapped function. */
class ObserverAdapter(val delegate: (Any?) -> Any?, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        delegate(value)
    }
}
