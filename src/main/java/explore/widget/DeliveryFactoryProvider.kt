/*
 * Builds objects for DeliverySettingActivity, chosen by kind: kind 0 gives an
 * ExploreWidgetViewModelFactory, kind 1 a factory for WidgetViewModel, and any other kind a
 * CommonDelivery4x2Widget. Each call builds a new object from the activity's current fields.
 */
package explore.widget

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import io.belvinor.android.box.ui.delivery.DeliverySettingActivity
import io.belvinor.android.box.widget.delivery.CommonDelivery4x2Widget
import app.widget3.WidgetViewModel

// kind 0 and 1 create view model factories, any other kind creates the widget.
class DeliveryFactoryProvider(
    private val activity: DeliverySettingActivity,
    private val kind: Int,
) :
    Function0<Any> {

    override fun invoke(): Any {
        return when (kind) {
            0 -> invoke0()
            1 -> invoke1()
            else -> invoke2()
        }

    }

    private fun invoke1(): ViewModelProvider.Factory {
        // widgetData must be non-null here, or the call throws a NullPointerException.
        val widgetData = activity.widgetData!!
        val widgetId = activity.widgetId
        // The initializer captures the widgetData and widgetId read above, so the view model gets
        // those values even if the activity's fields change later.
        return viewModelFactory {
            initializer {
                WidgetViewModel(widgetData, widgetId)
            }
        }
    }


    private fun invoke0(): ExploreWidgetViewModelFactory {
        val widgetData = activity.widgetData!!
        return ExploreWidgetViewModelFactory(activity.widgetId, widgetData)
    }

    private fun invoke2(): CommonDelivery4x2Widget {
        // The widget is given the application context, not the activity.
        return CommonDelivery4x2Widget(activity.applicationContext)
    }

}
