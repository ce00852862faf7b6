/*
 * Snaps the grid to the cell nearest the viewport centre once scrolling comes to rest after real
 * movement, so drags that end without a fling still land on a cell. onScrolled records any nonzero
 * movement; when the state becomes idle, the flag is cleared and the snap uses the fling
 * listener's recyclerView and findSnapView.
 */
package squarelayout

import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.widget.layoutmanager.SquareLayoutManager

@Suppress("DEPRECATION")
class SnapScrollListener(private val flingListener: SnapFlingListener) : RecyclerView.OnScrollListener() {

    var scrolled: Boolean = false

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Idle with no movement since the last snap does nothing, so a bare touch with no scroll
        // causes no snap.
        if (newState != RecyclerView.SCROLL_STATE_IDLE || !scrolled) return
        scrolled = false

        val layoutManager = flingListener.recyclerView?.layoutManager ?: return
        val snapView = flingListener.findSnapView(layoutManager) ?: return
        val adapterPosition = layoutManager.getPosition(snapView)

        (layoutManager as? SquareLayoutManager)?.snapToPosition(adapterPosition)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dx != 0 || dy != 0) {
            scrolled = true
        }
    }
}
