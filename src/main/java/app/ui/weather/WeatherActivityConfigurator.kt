/*
 * A one-argument callback that reads its receiver according to actionIndex. Index 0 configures an
 * EventReporter, and any other index gives a PreviewLayoutHolder the middle size and the
 * activity's current layout style.
 */
package app.ui.weather

import analytics.events.EventReporter
import app.renlevel.WidgetActionLambda
import io.belvinor.android.box.ui.weather.WeatherActivity
import app.widget.content.PreviewLayoutHolder
import com.ralrero.widgetbox.proto.WidgetSizeType

class WeatherActivityConfigurator(
    val activity: WeatherActivity,
    val actionIndex: Int
) : Function1<Any?, Unit> {
    override fun invoke(receiver: Any?) {
        when (actionIndex) {
            0 -> {
                val reporter = receiver as EventReporter
                reporter.pageBuilder = WidgetActionLambda(7)
                // The nested configurator has index 1, so it takes the else branch and sizes and
                // styles the preview holder.
                reporter.widgetBuilder = WeatherActivityConfigurator(activity, 1)
            }
            else -> {
                // If the receiver is a different type, this cast throws ClassCastException.
                val holder = receiver as PreviewLayoutHolder
                holder.setSize(WidgetSizeType.MIDDLE)
                holder.setStyle(activity.settingModel.layoutStyle.value)
            }
        }
    }
}
