/*
 * Builds a two-stage callback for the image setting screen. Step 0 configures an EventReporter and
 * gives it a step-1 instance; step 1 sets up a PreviewLayoutHolder for a small widget that shows
 * the activity's current image.
 */
package app.invocation.setting

import analytics.events.EventReporter
import app.chart.dispatch.DispatchFunction
import app.widget.content.PreviewLayoutHolder
import com.ralrero.widgetbox.proto.WidgetSizeType
import io.belvinor.android.box.ui.invocation.InvocationImageSettingActivity

class ImageSettingToolbarLambda(
    private val fixFunctionRef: InvocationImageSettingActivity,
    private val step: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when(step) {
            0 -> {
                (p1 as EventReporter).apply {
                    pageBuilder = DispatchFunction(12)
                    // The nested instance keeps the same activity, so its later preview reads that
                    // activity's view model.
                    widgetBuilder = ImageSettingToolbarLambda(fixFunctionRef, 1)
                }
            }
            else -> {
                (p1 as PreviewLayoutHolder).apply {
                    setConfig(WidgetSizeType.SMALL)
                    setType(fixFunctionRef.viewModel.getImageId().toString())
                }
            }
        }
    }
}
