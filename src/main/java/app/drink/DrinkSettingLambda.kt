/*
 * One class serves two callbacks, chosen by case id. Case 0 configures an event reporter with a
 * page builder and a case-1 instance of this class as its widget builder. Case 1 then fills a
 * preview layout holder with the mapped widget family and the x flow value as type text.
 */
package app.drink

import analytics.events.EventReporter
import app.explore3.WidgetFamilyMapper
import app.ui.list.SettingsLambda
import app.widget.content.PreviewLayoutHolder
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.ui.drink.DrinkSettingActivity

class DrinkSettingLambda(
    private val activity: DrinkSettingActivity,
    private val caseId: Int,
) : (Any?) -> Unit {

    override fun invoke(receiver: Any?) {
        when (caseId) {
            0 -> {
                // The receiver is cast without a check, so a receiver of the wrong type for the
                // case throws ClassCastException.
                val reporter = receiver as EventReporter
                reporter.pageBuilder = SettingsLambda(caseIndex = 13)
                reporter.widgetBuilder = DrinkSettingLambda(activity, 1)
            }
            else -> {
                val holder = receiver as PreviewLayoutHolder
                val value = (activity.viewModel.widgetDataFlow.value as ExploreItemData<*>).widgetFamily
                holder.setConfig(WidgetFamilyMapper.map(value))
                // The value is truncated before it becomes text, so an x value of 3.0 becomes "3".
                val value2 = (activity.viewModel.xFlow.value as Number).toInt().toString()
                holder.setType(value2)
            }
        }
    }
}
