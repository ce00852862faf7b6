/*
 * Function object bound to SubsidySettingActivity: kind 1 centres a TextSpec and sets its text to
 * the view model's current progress, so progress 3 shows "3". Any other kind builds a
 * SubsidyViewModel from the activity's widgetId and widgetData.
 */
package app.subsidy.widget

import androidx.lifecycle.viewmodel.CreationExtras
import io.belvinor.android.box.ui.subsidy.SubsidySettingActivity
import spec.ItemSpec
import text.TextGravity
import text.TextSpec

class SubsidyViewModelInitializer(
    val activity: SubsidySettingActivity,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(target: Any?): Any? {
        return when (kind) {
            1 -> {
                (target as TextSpec).apply {
                    gravity(TextGravity.MIDDLE)
                    text(activity.viewModel.progressState.value.toString())
                }
                Unit
            }

            else -> {
                val extras = target as CreationExtras
                // Throws NullPointerException if widgetData is still null when the factory runs.
                val data = activity.widgetData!!

                SubsidyViewModel(widgetId = activity.widgetId, widgetData = data)
            }
        }
    }
}
