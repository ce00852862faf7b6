/*
 * On each call, returns for type 0 a ViewModel factory that builds a WidgetViewModel from the
 * activity's widget data and id, and for any other type a CommonRenleVelWidget on the application
 * context; callers receive Any and must cast.
 */
package app.renlevel

import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import io.belvinor.android.box.ui.renlevel.RenleVelSettingActivity
import io.belvinor.android.box.widget.renlevel.CommonRenleVelWidget

import app.widget3.WidgetViewModel

class RenleVelSettingFactory(
    private val widget: RenleVelSettingActivity,
    private val type: Int
) :
    Function0<Any> {

    override fun invoke(): Any {
        return when (type) {
            0 -> {
                // Data and id are read when invoke runs, not when the initializer later runs; a
                // null widgetData throws here.
                val data = widget.widgetData!!
                val index = widget.widgetId
                viewModelFactory {
                    initializer {
                        WidgetViewModel(data, index)
                    }
                }
            }

            else -> {
                CommonRenleVelWidget(widget.applicationContext)
            }
        }
    }

}
