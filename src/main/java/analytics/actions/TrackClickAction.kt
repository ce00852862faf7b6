/*
 * Fills an EventReporter for a click: content gets ActionHandler(3) when clickId is 0, otherwise
 * ActionHandler(5), then the optional trackable adds its data.
 */
package analytics.actions

import analytics.events.ActionHandler
import analytics.events.EventReporter
import analytics.events.WidgetTrackable

class TrackClickAction(
    private val eventBuilder: WidgetTrackable?,
    private val clickId: Int
) : (EventReporter) -> Unit {

    override fun invoke(reporter: EventReporter) {
        reporter.contentBuilder = ActionHandler(
            if (clickId == 0) 3 else 5
        )
        eventBuilder?.fillTrackingData()?.invoke(reporter)
    }
}
