package explore

import analytics.actions.ClickViewAction
import android.content.Context
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.data.ExploreItemDefaultEntry
import tracking.DimenUtils

/**
 * The visibility callback of a standby explore card (ExploreItemComposable, kind 1): when the card
 * comes into view, its exposure is reported once per item as the explore lists report it
 * (ExposureTracker: "card_view", ClickViewAction kind 1, ExploreItemData.isTrack), under the page
 * of [context]. The value is the card's visibility (StateCollector hands on a Boolean).
 */
class ExploreItemAction(
    private val kind: Int,
    private val context: Context,
    private val item: ExploreItemData<*>,
) : (Any?) -> Any? {
    override fun invoke(visible: Any?): Any? {
        if (visible != true || item.isTrack) return Unit
        item.isTrack = true
        DimenUtils.trackEvent(
            "card_view",
            DimenUtils.getTracker(context),
            ClickViewAction(
                item.widgetType,
                false,
                item.trackWidgetSizeType(),
                (item.entry as ExploreItemDefaultEntry?)?.pattern.orEmpty(),
                1
            )
        )
        return Unit
    }
}
