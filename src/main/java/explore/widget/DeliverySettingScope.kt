/*
 * Acts as a one-argument callback whose kind decides the argument type. Kind 0 treats the argument
 * as an EventReporter and sets its page and widget builders. Any other kind treats it as a
 * PreviewLayoutHolder and sets its size, and kind 0 installs a new kind 1 scope as widgetBuilder.
 */
package explore.widget

import analytics.events.EventReporter
import app.explore3.WidgetFamilyMapper
import io.belvinor.android.box.ui.delivery.DeliverySettingActivity
import app.widget.content.PreviewLayoutHolder
import app.ui.list.SettingsLambda

// kind 0 configures the reporter, kind 1 sizes the preview layout.
class DeliverySettingScope(
    private val activity: DeliverySettingActivity,
    private val kind: Int,
) : Function1<Any, Unit> {


    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                invoke0(p1 as EventReporter)
            }

            else -> {
                // If a non-PreviewLayoutHolder argument reaches this branch, the cast throws a
                // ClassCastException.
                invoke1(p1 as PreviewLayoutHolder)
            }
        }
    }

    private fun invoke0(trackWithPageId: EventReporter) {
        with(trackWithPageId) {
            pageBuilder = SettingsLambda(6)
            widgetBuilder = DeliverySettingScope(activity, kind = 1) as Function1<Any?, Any?>
        }
    }


    private fun invoke1(it: PreviewLayoutHolder) {
        with(it) {
            // Uses the widget data held in the flow at call time, mapping its family to a span
            // size type.
            val widgetData = activity.deliveryViewModel.widgetDataFlow.value
            val spanSize = WidgetFamilyMapper.getSizeType(widgetData.widgetFamily)
            setConfig(spanSize)
        }


    }

}
