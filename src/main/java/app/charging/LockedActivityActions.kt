/*
 * caseIndex selects one of three actions on the locked-screen activity. Case 0 tags a ConfigSetter
 * with the item id and the "charge_animation" category. Case 1 installs a case-0 instance as an
 * EventReporter's contentBuilder. Any other index reports a view-detail click, opens the item's
 * charging detail URL and finishes the activity.
 */
package app.charging

import analytics.actions.TrackingAction
import analytics.events.EventReporter
import android.view.View
import app.dispatch3.ProductTrackAction
import app.explore3.ActivityLauncher
import app.links.WebUrls
import io.belvinor.android.box.ui.charging.ChargingAnimationWhenLockedActivity
import app.widget.content.ConfigSetter
import app.widget.content.PageType

class LockedActivityActions(
    private val activity: ChargingAnimationWhenLockedActivity,
    private val caseIndex: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // The argument is cast to the type each case expects, so a mismatched value throws
        // ClassCastException.
        when (caseIndex) {
            0 -> {
                (value as ConfigSetter).apply {
                    setId(activity.itemId)
                    setCategory("charge_animation")
                }
            }
            1 -> {
                (value as EventReporter).contentBuilder =
                    LockedActivityActions(
                        activity,
                        caseIndex = 0
                    )
            }
            else -> {
                (value as View)
                // With a null itemId no event is sent and no URL is opened, but the activity still
                // finishes.
                activity.itemId?.let { id ->
                    val callback = ProductTrackAction(id, 6)
                    val reporter = EventReporter(
                        null,
                        PageType.CONTENT_PREVIEW_DETAIL,
                        TrackingAction("view_detail_click", 30)
                    )
                    callback.invoke(reporter)
                    reporter.send()
                    ActivityLauncher.openUrl(
                        activity,
                        WebUrls.chargingDetailUrl(id)
                    )
                }
                activity.finish()
            }
        }
        return Unit
    }
}
