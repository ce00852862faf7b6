/*
 * Configures objects for the birthday setting activity by kind: kind 0 fills an EventReporter's
 * page and widget builders, and any other kind sets a PreviewLayoutHolder's image and size from
 * the widget family and the current width and height.
 */
package app.birth

import app.actions.lambda.UiActionFunction
import analytics.events.EventReporter
import app.explore3.WidgetFamilyMapper
import io.belvinor.android.box.ui.birth.BirthSettingActivity
import app.widget.content.PreviewLayoutHolder
import utils.AppIconUtils

class BirthWidgetConfigurer(
    private val activity: BirthSettingActivity,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // 生日设置页面
                val widget = p1 as EventReporter

                widget.pageBuilder = UiActionFunction(25)

                // 小组件
                widget.widgetBuilder = BirthWidgetConfigurer(activity, 1)

            }

            else -> {
                val holder = p1 as PreviewLayoutHolder

                val widget = activity
                val family = widget.viewModel.widgetData.widgetFamily
                holder.setConfig(WidgetFamilyMapper.toImageResource(family))

                // Reads the flows' current values once; later size changes are not applied here.
                val width = widget.viewModel.widthFlow.value.toInt()
                val height = widget.viewModel.heightFlow.value.toInt()
                val size = AppIconUtils.widgetSize(width, height, family)
                holder.setSize(size)

            }
        }
    }

}
