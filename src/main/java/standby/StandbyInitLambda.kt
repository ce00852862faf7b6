/*
 * A two-stage callback chosen by kind. Kind 0 installs a kind-1 copy of itself as the
 * EventReporter's widgetBuilder. Any other kind sets the PreviewLayoutHolder's widget type from
 * the source data.
 */
package standby

import analytics.events.EventReporter
import app.widget.data.StandbyPresentData
import app.widget.content.PreviewLayoutHolder

class StandbyInitLambda(
    private val source: StandbyPresentData,
    private val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(holderData: Any?): Any? {
        when (kind) {
            0 -> (holderData as EventReporter).widgetBuilder = StandbyInitLambda(source, 1)
            else -> (holderData as PreviewLayoutHolder).setWidgetType(source.widgetType)
        }
        return Unit
    }
}
