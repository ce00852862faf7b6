/*
 * Runs one of three VelroZaPreviewActivity callbacks, chosen by the selector. Selector 0 installs
 * a selector-1 instance as the reporter's content builder, so selector 1 fills the report later;
 * other selectors push a Boolean into the view model's flag.
 */
package app.velroza

import analytics.events.EventReporter
import app.widget.content.ConfigSetter
import io.belvinor.android.box.ui.velroza.VelroZaPreviewActivity

// Callbacks of VelroZaPreviewActivity; the selector picks which one this instance runs.
class VelroZaAction(
    private val activity: VelroZaPreviewActivity,
    private val selector: Int
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (selector) {
            0 -> {
                val reporter = arg as EventReporter
                reporter.contentBuilder = VelroZaAction(activity, 1)
            }

            1 -> {
                val setter = arg as ConfigSetter
                val material = activity.material
                if (material != null) {
                    val id = material.id
                    if (id != null) {
                        setter.setId(id)
                    }
                }
                // The reference is set even when the material or its id is null; only setId is
                // skipped then.
                setter.setReference("audio_photo")
            }

            else -> {
                val shouldPlaySwitch = arg as Boolean
                activity.viewModel.flag.value = shouldPlaySwitch
            }
        }
        return Unit
    }
}
