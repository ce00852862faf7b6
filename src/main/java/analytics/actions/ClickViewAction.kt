/*
 * Fills an EventReporter's content and widget builders with nested actions that later fill their
 * own parameters, choosing their kinds from this action's kind.
 */
package analytics.actions

import ads.reward.ConfigureRequestAction
import analytics.events.EventReporter
import com.ralrero.widgetbox.proto.WidgetSizeType

/**
 * 点击（kind 为 0）与曝光埋点的参数填充
 */
class ClickViewAction(
    val screenName: String,
    val showPrice: Boolean,
    val target: WidgetSizeType,
    val label: String,
    val kind: Int
) : Function1<Any?, Any?> {
    /**
     * Only kind 0 passes 1 and 6 to the nested actions; every other kind passes 0 and 5.
     */
    override operator fun invoke(value0: Any?) = when (kind) {
        0 -> with(value0 as EventReporter) {
            contentBuilder = WidgetTextAction(1, screenName, showPrice)
            widgetBuilder = ConfigureRequestAction(target, label, 6)
        }
        else -> with(value0 as EventReporter) {
            contentBuilder = WidgetTextAction(0, screenName, showPrice)
            widgetBuilder = ConfigureRequestAction(target, label, 5)
        }
    }
}
