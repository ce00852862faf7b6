package markread

import androidx.recyclerview.widget.RecyclerView

/**
 * Runs the given action whenever the observed adapter's data changes, whatever the kind of
 * change.
 */
class ActionDataObserver(val action: () -> Any?) : RecyclerView.AdapterDataObserver() {

    override fun onChanged() {
        action()
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        action()
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
        action()
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        action()
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        action()
    }

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        action()
    }
}
