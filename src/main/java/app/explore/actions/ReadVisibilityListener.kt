package app.explore.actions

import android.graphics.Rect
import android.view.View
import io.belvinor.android.box.main.domain.BoxReadRecyclerView
import markread.ReadItem

/**
 * The read-visibility callback ExploreClassifyDelegate puts on each classify row: while the row
 * counts as visible on screen, the grid inside it reports the items now shown (card_view, each item
 * once; BoxReadRecyclerView.trackVisibleItems).
 */
class ReadVisibilityListener(
    private val item: ReadItem,
    private val recyclerView: BoxReadRecyclerView?,
) : (View, Rect) -> Unit {
    override fun invoke(view: View, rect: Rect) {
        if (item.readState.visible) {
            recyclerView?.trackVisibleItems()
        }
    }
}
