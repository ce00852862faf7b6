/*
 * A function object whose behaviour is picked by kind. Kind 0 configures an EventReporter and
 * installs a kind-1 instance as its widget builder. Kind 1 fills a preview layout holder from the
 * activity's widget view model. Any other kind builds a DailyMoodViewModel from the activity's
 * widget id and data. The argument is cast to the type each kind expects, and kinds 0 and 1 return
 * Unit.
 */
package app.widget4

import analytics.events.EventReporter
import androidx.lifecycle.viewmodel.CreationExtras
import app.explore3.WidgetFamilyMapper
import app.widget.content.PreviewLayoutHolder
import app.car.CountAction
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.ui.dailymood.DailyMoodSettingActivity

class SettingInitializer(
    private val activity: DailyMoodSettingActivity,
    private val kind: Int,
) : (Any?) -> Any {
    override fun invoke(arg: Any?): Any {
        return when (kind) {
            0 -> {
                val reporter = arg as EventReporter
                reporter.pageBuilder = CountAction(2)
                reporter.widgetBuilder = SettingInitializer(activity, 1)
                Unit
            }
            1 -> {
                val holder = arg as PreviewLayoutHolder
                val params = WidgetFamilyMapper.defaultParams
                holder.setSize(WidgetFamilyMapper.sizeOf(activity.widgetViewModel.widgetData.widgetFamily))
                // The Int mood is passed as its decimal string, so mood 1 becomes "1".
                holder.setType(activity.widgetViewModel.moodState.value.toString())
                Unit
            }
            else -> {
                val extras = arg as CreationExtras
                // widgetData must be set before this runs, or !! throws NullPointerException.
                val data: ExploreItemData<*> = activity.widgetData!!
                val widgetId = activity.widgetId
                DailyMoodViewModel(widgetId, data)
            }
        }
    }
}
