package standby

import analytics.events.EventReporter
import app.widget.content.ConfigSetter
import app.widget.data.StandbyPresentData

/**
 * The tracking block of a standby slot's widget event (MenuClickListener's
 * "delete_widget_from_standby"), as ExploreItemLambda fills "add_widget_to_standby": kind 0 takes
 * the EventReporter and installs the content builder (kind 1), which names the widget's type as
 * the event's category.
 */
class StandbyEventParams(
    private val present: StandbyPresentData,
    private val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> (value as EventReporter).contentBuilder = StandbyEventParams(present, 1)
            else -> (value as ConfigSetter).setCategory(present.widgetType)
        }
        return Unit
    }
}
