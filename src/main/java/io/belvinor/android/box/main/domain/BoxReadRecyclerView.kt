/*
 * Sends a "card_view" tracking event once for each grid cell that is actually on screen.
 * trackVisibleItems walks the layout manager's visible adapter positions and keeps only cells
 * whose view has a visible area. It looks up each cell's item in the adapter's item list and sets
 * the item's isTrack flag before reporting, so later calls skip it. The flag lives on the item
 * object, so an item is reported again only if it is replaced by a new object.
 */
package io.belvinor.android.box.main.domain

import analytics.actions.ClickViewAction
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import app.explore.actions.ExploreWidgetProvider
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.data.ExploreItemDefaultEntry
import io.belvinor.android.widget.markread.MarkReadRecyclerView
import tracking.findTrackContext
import tracking.DimenUtils.trackEvent

class BoxReadRecyclerView(context: Context, attrs: AttributeSet?) :
    MarkReadRecyclerView(context, attrs, 0) {

    fun trackVisibleItems() {
        // The layout manager must be a GridLayoutManager, or this unchecked cast throws a
        // ClassCastException.
        val layoutManager = layoutManager as GridLayoutManager
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        // The range is inclusive, so first 3 and last 7 give five positions to check.
        for (index in firstVisibleItemPosition..lastVisibleItemPosition) {
            // This is null for a position with no bound view holder, which is skipped here and can
            // be reported by a later call.
            val viewHolder = findViewHolderForAdapterPosition(index)
            if (viewHolder != null) {
                val view = viewHolder.itemView
                val rect = Rect()
                // This returns false when the view has no area visible on screen, so cells that
                // are laid out but clipped are not reported.
                if (view.getGlobalVisibleRect(rect)) {
                    (adapter as? ExploreWidgetProvider)?.let { provider ->
                        val itemData = provider.items[index] as ExploreItemData<*>?
                        // each item is reported only once
                        if (itemData != null && !itemData.isTrack) {
                            // The flag is set before the track context lookup, so the item stays
                            // marked even when no context is found and no event is sent.
                            itemData.isTrack = true
                            context.findTrackContext()?.let { trackContext ->
                                trackEvent(
                                    "card_view",
                                    trackContext,
                                    ClickViewAction(
                                        itemData.widgetType,
                                        false,
                                        itemData.trackWidgetSizeType(),
                                        (itemData.entry as ExploreItemDefaultEntry?)?.pattern.orEmpty(),
                                        1
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
