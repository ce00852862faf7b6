package app.coroutine

import androidx.recyclerview.widget.RecyclerView

/**
 * A release handle; kind 7 unregisters the data observer (arg) from the adapter (target) it was
 * registered on.
 */
class AppPrefs(val kind: Int, val target: Any?, val arg: Any?) : () -> Unit {

    override fun invoke() {
        (target as RecyclerView.Adapter<*>).unregisterAdapterDataObserver(arg as RecyclerView.AdapterDataObserver)
    }
}
