/*
 * Re-runs visibility marking whenever a linear list scrolls along its own axis.
 */
package markread

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.widget.markread.MarkReadRecyclerView
import utils.DimenUtils

class MarkReadScrollListener(private val markReadView: MarkReadRecyclerView) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        (recyclerView.layoutManager as? LinearLayoutManager)?.let {
            if (it.orientation == RecyclerView.HORIZONTAL) {
                // Movement across the axis is ignored; isScroll stays false, so the cached rect is
                // reused unless it is empty.
                if (dx != 0) DimenUtils.markReadController(markReadView).markVisibleItems()
            } else {
                if (dy != 0) DimenUtils.markReadController(markReadView).markVisibleItems()
            }
        }
    }
}
