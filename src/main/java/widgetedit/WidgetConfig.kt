package widgetedit

import analytics.events.WidgetTrackable

/**
 * A widget being created or edited, as the create/edit widget buttons report it: it is the tracking
 * source of the click, and [trackParams] fills the click event with the widget's tracking data.
 */
interface WidgetConfig : WidgetTrackable {
    fun trackParams(): (Any?) -> Any? = fillTrackingData()
}
