package app.explore.ui

import ComposeFunctions.Callback1
import analytics.events.EventReporter
import io.belvinor.android.box.data.SettingMoreAppData
import tracking.ConfigSetter

/**
 * Kind 0 sets the event's content builder to a kind-1 instance. Kind 1 then writes the app title
 * into the event config.
 */
class SettingMoreAppTracker(
    val appData: SettingMoreAppData,
    val kind: Int
) : Callback1 {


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
