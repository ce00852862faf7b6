/*
 * Fills analytics for a home operate dialog. Type 0 sets a type-1 copy as the reporter's content
 * builder, and that copy later writes the dialog id and a fixed content type.
 */
package app.home.popup

import analytics.events.EventReporter
import io.belvinor.android.box.data.HomeOperateDialogInfo
import app.widget.content.ConfigSetter

class HomeOperateTrackAction(
    @JvmField val info: HomeOperateDialogInfo, @JvmField val type: Int
) : Function1<Any?, Any?> {
    override fun invoke(o: Any?) {
        when (type) {
            0 -> (o as EventReporter).contentBuilder = HomeOperateTrackAction(info, 1)
            else -> (o as ConfigSetter).let {
                // A null dialog id is reported as an empty string.
                it.contentId = info.id ?: ""
                it.contentType = "agg_recommend"
            }
        }
    }
}
