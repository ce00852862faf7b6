/*
 * Works as a function object whose kind picks one of two actions on the received object. Kind 0
 * treats it as an EventReporter and wires its page and widget builders. The widget builder is a
 * kind-1 callback on the same activity. Any other kind fills a PreviewLayoutHolder from the
 * activity's view model.
 */
package sign.compose

import analytics.events.EventReporter
import app.widget.content.PreviewLayoutHolder
import app.explore3.WidgetFamilyMapper
import app.widget.edit.PhotoActionLambda
import io.belvinor.android.box.ui.sign.SignSettingActivity

/** Receiver callbacks of [SignSettingActivity]; [kind] selects which one runs. */
public class SignSettingCallback(
    private val activity: SignSettingActivity,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(obj: Any?) {
        when (kind) {
            0 -> {
                // A mismatched argument fails here with ClassCastException.
                val setup = obj as EventReporter
                setup.pageBuilder = PhotoActionLambda(18)
                setup.widgetBuilder = SignSettingCallback(activity, 1)
            }
            else -> {
                val previewLayoutHolder = obj as PreviewLayoutHolder
                previewLayoutHolder.setConfig(
                    WidgetFamilyMapper.getSizeType(activity.viewModel.widgetDataHolder.value.widgetFamily),
                )
                previewLayoutHolder.setType(activity.viewModel.selectedIndexHolder.value.toString())
            }
        }
    }
}
