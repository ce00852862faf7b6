package listing

import androidx.recyclerview.widget.RecyclerView

/** A screen showing one list: the measurement adapter's list consumer hands it new items. */
interface ListHost {
    val adapter: Adapter
    val recyclerView: RecyclerView

    /** The list's adapter, replacing its items. */
    interface Adapter {
        fun setData(items: List<Any?>)
    }
}
