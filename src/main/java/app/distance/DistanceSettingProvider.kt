/*
 * Supplies values for the distance setting activity, chosen by caseIndex: view-model factories in
 * cases 0 and 1, new 2x2 and 4x2 widget instances in cases 2 and 3, and side effects returning
 * Unit in cases 4 and 5. Any other index returns the result of the activity's location permission
 * check.
 */
package app.distance

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import app.explore.ui.WidgetActions
import app.ui.helpers2.DialogHelper
import app.widget3.WidgetViewModel
import app.widget9.WidgetManager
import io.belvinor.android.box.ui.distance.DistanceSettingActivity
import io.belvinor.android.box.widget.distance.CommonDistance2x2Widget
import io.belvinor.android.box.widget.distance.CommonDistance4x2Widget

class DistanceSettingProvider(
    private val activity: DistanceSettingActivity,
    private val caseIndex: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                // Cases 0 and 1 both throw if widgetData is still null.
                val item = activity.widgetData!!
                val id = activity.widgetId
                // The GroupState factory, seeded like case 1's with the widget id and data.
                DistanceViewModelFactory(id, item)
            }
            1 -> {
                val item = activity.widgetData!!
                val id = activity.widgetId
                // Only one initializer is added, so the built factory creates WidgetViewModel
                // through WidgetActions case 2 from the data and id.
                val builder = InitializerViewModelFactoryBuilder()
                builder.addInitializer(
                    WidgetViewModel::class,
                    WidgetActions(item, id, 2) as (CreationExtras) -> WidgetViewModel
                )
                builder.build()
            }
            2 -> CommonDistance2x2Widget(activity.applicationContext)
            3 -> CommonDistance4x2Widget(activity.applicationContext)
            4 -> {
                WidgetManager.requestWidgetUpdate("distance", null)
                activity.widgetViewModel.setLoading(true)
                Unit
            }
            5 -> {
                // The case-4 provider given as the last argument hands the dialog the step that
                // requests a "distance" widget update and sets loading.
                DialogHelper.requestLocationForWidget(
                    activity,
                    activity.getString(2131886380),
                    activity.getString(2131886955),
                    DistanceSettingProvider(activity, 4)
                )
                Unit
            }
            else -> {
                activity.checkLocationPermission()
            }
        }
    }
}
