/*
 * Fills in builders for the distance setting screen, chosen by caseIndex: case 0 gives an
 * EventReporter a page builder and a case-1 configurer as its widget builder, and every other case
 * sizes a PreviewLayoutHolder from the view model's widget family and sets its type from the
 * distance value as text.
 */
package app.distance

import analytics.events.EventReporter
import app.drasadex.UiActionFunction
import app.explore3.WidgetFamilyMapper
import io.belvinor.android.box.ui.distance.DistanceSettingActivity
import app.widget.content.PreviewLayoutHolder

internal class DistanceSettingConfigurer(
    private val activity: DistanceSettingActivity,
    private val caseIndex: Int,
) : Function1<Any?, Unit> {
    override fun invoke(ctx: Any?) {
        when (caseIndex) {
            0 -> {
                // Throws if ctx is not an EventReporter.
                ctx as EventReporter
                ctx.pageBuilder = UiActionFunction(28)
                ctx.widgetBuilder = DistanceSettingConfigurer(activity, 1)
            }
            else -> {
                ctx as PreviewLayoutHolder
                val family = activity.widgetViewModel
                    .widgetData
                    .value
                    .widgetFamily
                ctx.setSize(WidgetFamilyMapper.layoutParams(family))
                // The widget's style: GroupState keeps the chosen theme in its distance state.
                val size = activity.widgetViewModel
                    .distance
                    .value
                    .toString()
                ctx.setType(size)
            }
        }
    }
}
