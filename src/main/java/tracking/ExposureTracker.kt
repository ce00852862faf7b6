package tracking

import analytics.actions.ClickViewAction
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.data.ExploreItemDefaultEntry

/**
 * Reports that an explore item was shown. Reading from the tree: an item's exposure is the
 * "card_view" event with ClickViewAction kind 1, sent once per item (ExploreItemData.isTrack), as
 * the explore lists (BoxReadRecyclerView) send it; "safely": a failing report does not reach the
 * view that shows the item. The tracker is made without a page, so the event goes without one.
 */
class ExposureTracker {

    fun exposeSafely(itemData: ExploreItemData<*>) {
        if (itemData.isTrack) return
        itemData.isTrack = true
        runCatching {
            DimenUtils.trackEvent(
                "card_view",
                null,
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
