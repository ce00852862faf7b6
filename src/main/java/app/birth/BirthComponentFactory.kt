/*
 * Builds a new object for the birthday setting activity on every call, chosen by kind: 0 a
 * WidgetViewModelFactory, 1 a factory for WidgetViewModel, 2 a 2x2 widget, any other kind a 4x2
 * widget.
 */
package app.birth

import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.birthday.WidgetViewModelFactory
import io.belvinor.android.box.ui.birth.BirthSettingActivity
import io.belvinor.android.box.widget.birth.CommonBirth2x2Widget
import io.belvinor.android.box.widget.birth.CommonBirth4x2Widget
import app.widget3.WidgetViewModel

class BirthComponentFactory(
    private val activity: BirthSettingActivity,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {

                WidgetViewModelFactory(
                    widgetId = activity.widgetId,
                    widgetData = activity.widgetData!!
                )
            }

            1 -> {
                val widget = activity
                val widgetData = widget.widgetData!!
                val key = widget.widgetId
                // Data and id are captured now, when the factory is built, not when the model is
                // created.
                viewModelFactory {
                    initializer { WidgetViewModel(widgetData, key) }
                }
            }

            2 -> {
                CommonBirth2x2Widget(activity.applicationContext)

            }

            else -> CommonBirth4x2Widget(activity.applicationContext)
        }
    }
}
