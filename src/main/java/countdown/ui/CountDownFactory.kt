/*
 * Builds one of four objects on each invoke, chosen by id: a widget view model factory, an
 * initializer-based WidgetViewModel factory, or a multiple-countdown or single-countdown widget.
 * Any id other than 0, 1 or 2 goes to the single widget.
 */
package countdown.ui

import app.widget.countdown.WidgetViewModelFactory
import app.widget3.WidgetViewModel
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import io.belvinor.android.box.ui.countdown.CountDownDayActivity
import io.belvinor.android.box.widget.countdown.CommonMultipleCountDownDayWidget
import io.belvinor.android.box.widget.countdown.CommonSingleCountDownDayWidget

// id selects which of the activity's providers this instance stands for
class CountDownFactory(
    private val activity: CountDownDayActivity,
    private val id: Int,
) : Function0<Any> {
    override fun invoke(): Any = when (id) {
        0 -> WidgetViewModelFactory(activity.widgetId, activity.widgetData!!)
        1 -> {
            // Ids 0 and 1 need widgetData to be set before invoke, or the !! throws. For id 1, the
            // data and id are captured now, not when the view model is created.
            val widgetData = activity.widgetData!!
            val widgetId = activity.widgetId
            val builder = InitializerViewModelFactoryBuilder()
            builder.addInitializer(WidgetViewModel::class) { WidgetViewModel(widgetData, widgetId) }
            builder.build()
        }
        2 -> CommonMultipleCountDownDayWidget(activity.applicationContext)
        else -> CommonSingleCountDownDayWidget(activity.applicationContext)
    }
}
