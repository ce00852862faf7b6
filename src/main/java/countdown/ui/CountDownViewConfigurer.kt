/*
 * Acts as one of four callbacks chosen by id. Id 0 installs instances 1 and 2 as an
 * EventReporter's page and widget builders, 1 names an AudioBuilder, and 2 sizes and styles a
 * preview holder. Any other id launches the result launcher with an IntArray.
 */
package countdown.ui

import analytics.events.EventReporter
import app.widget.content.AudioBuilder
import app.widget.content.PreviewLayoutHolder
import app.explore3.WidgetFamilyMapper
import io.belvinor.android.box.ui.countdown.CountDownDayActivity

// id selects which of the activity's callbacks this instance stands for
class CountDownViewConfigurer(
    private val activity: CountDownDayActivity,
    private val id: Int,
) : Function1<Any?, Unit> {

    override fun invoke(
        p1: Any?,
    ) {
        when (id) {
            0 -> (p1 as EventReporter).run {
                pageBuilder = CountDownViewConfigurer(activity, 1)
                widgetBuilder = CountDownViewConfigurer(activity, 2)
            }
            // Only the "medium" family gives count_down_day; any other or null family gives
            // commemoration-day.
            1 -> (p1 as AudioBuilder).setName(
                if (activity.widgetData?.widgetFamily == "medium") "count_down_day" else "commemoration-day"
            )
            2 -> (p1 as PreviewLayoutHolder).run {
                setSize(WidgetFamilyMapper.sizeName(activity.widgetData?.widgetFamily ?: ""))
                // The style is the current id count as text, so three ids give "3".
                setStyle(activity.dayViewModel.idsFlow.value.size.toString())
            }
            else -> activity.resultLauncher.launch(p1 as IntArray)
        }
    }
}
