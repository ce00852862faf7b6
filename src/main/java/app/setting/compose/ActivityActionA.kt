/*
 * Behaves as one of several actions chosen by the branch given at construction. The two instances
 * installed by branch 0 share the same activity and read its widget view model when they run, so
 * they see whichever widget is current at that moment rather than at wiring time.
 */
package app.setting.compose

import analytics.events.EventReporter
import app.explore3.WidgetFamilyMapper
import app.widget.content.AudioBuilder
import app.widget.content.PreviewLayoutHolder
import io.belvinor.android.box.ui.setting.WidgetSettingActivity

class ActivityActionA(private val activity: WidgetSettingActivity, private val branch: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any {
        // Branch 0 wires branches 1 and 2 into the reporter; any other branch starts adding the widget.
        when (branch) {
            0 -> {
                val reporter = p1 as EventReporter
                reporter.pageBuilder = ActivityActionA(activity, 1)
                reporter.widgetBuilder = ActivityActionA(activity, 2)
            }
            1 -> {
                val builder = p1 as AudioBuilder
                builder.setUrl(activity.widgetViewModel.widgetData.widgetType)
            }
            2 -> {
                val holder = p1 as PreviewLayoutHolder
                // The size type is derived from the current widget family, and the handler summary
                // for that widget becomes the holder's type.
                holder.setConfig(WidgetFamilyMapper.getSizeType(activity.widgetViewModel.widgetData.widgetFamily))
                holder.type = activity.widgetViewModel.findHandler().getSummary()
            }
            else -> {
                // The current widget's handler is the receiver while canAddWidget runs, and
                // canAddWidget's result is returned instead of Unit.
                return with(activity.widgetViewModel.findHandler()) { activity.canAddWidget(p1 as () -> Unit) }
            }
        }
        return Unit
    }
}
