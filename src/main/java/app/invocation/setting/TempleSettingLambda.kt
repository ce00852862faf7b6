/*
 * One callback class whose kind picks its role. Kind 0 takes an EventReporter and sets its page
 * builder and its widget builder, which is a new instance of this class with kind 1. Any other
 * kind fills a PreviewLayoutHolder with the small size and the id currently selected in the
 * activity's view model.
 */
package app.invocation.setting

import analytics.events.EventReporter
import app.chart.dispatch.DispatchFunction
import app.widget.content.PreviewLayoutHolder
import com.ralrero.widgetbox.proto.WidgetSizeType
import io.belvinor.android.box.ui.invocation.InvocationTempleSettingActivity

internal class TempleSettingLambda(
    private val activity: InvocationTempleSettingActivity,
    private var kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // p1 must be an EventReporter here, otherwise the cast throws.
                val reporter = p1 as EventReporter
                reporter.pageBuilder = DispatchFunction(14)
                reporter.widgetBuilder = TempleSettingLambda(activity, 1)
            }
            else -> {
                val res = p1 as PreviewLayoutHolder
                res.setSize(WidgetSizeType.SMALL)
                // The selected id is passed as text, so id 3 becomes "3".
                res.setType(activity.viewModelLazy.value.let { (it as WidgetViewModel).getSelectedId().toString() })
            }
        }
    }
}
