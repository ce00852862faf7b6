/*
 * Supplies event properties for a more-apps click. Kind 0 sets a kind 1 tracker as the reporter's
 * contentBuilder, and kind 1, or any other kind, writes the app title into a ConfigSetter.
 */
package app.explore.ui

import analytics.events.EventReporter
import io.belvinor.android.box.data.SettingMoreAppData
import app.widget.content.ConfigSetter

class SettingMoreAppTracker(
    val appData: SettingMoreAppData,
    val kind: Int
) : Function1<Any?, Any?> {


    override fun invoke(obj: Any?): Any {
        when (kind) {
            0 -> {
                val handler = obj as EventReporter
                handler.contentBuilder = SettingMoreAppTracker(appData, kind = 1)
                return Unit
            }

            else -> {
                val receiver = obj as ConfigSetter
                receiver.setTitle(appData.title)
                return Unit
            }
        }
    }
}
