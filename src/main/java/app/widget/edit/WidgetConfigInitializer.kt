/*
 * Configures widget previews for the activity in two steps: kind 0 fills a spec's builders,
 * handing it a kind-1 initializer as its widget builder, and that initializer later sizes a layout
 * holder and types it from the activity view model's getWidgetId().
 */
package app.widget.edit

import app.widget.content.PreviewLayoutHolder
import com.ralrero.widgetbox.proto.WidgetSizeType
import analytics.events.EventReporter as PreviewSpec
import io.belvinor.android.box.ui.photo.WealthGodImageSettingActivity

/** Fills a preview spec (kind 0) or a preview layout holder (other kinds) for the activity. */
class WidgetConfigInitializer(
    private val activity: WealthGodImageSettingActivity,
    private val specId: Int,
) : (Any) -> Unit {
    override fun invoke(obj: Any) {
        when (specId) {
            0 -> {
                val spec = obj as PreviewSpec
                spec.run {
                    pageBuilder = CameraThread(10)
                    widgetBuilder = WidgetConfigInitializer(activity, 1) as (Any?) -> Any?
                }
            }
            else -> {
                // Any specId other than 0 lands here, and obj must then be a PreviewLayoutHolder
                // or the cast throws.
                val holder = obj as PreviewLayoutHolder
                holder.setSize(WidgetSizeType.SMALL)
                holder.setType(activity.viewModel.getWidgetId().toString())
            }
        }
    }
}
