/*
 * Handles the two buttons of the widget-add tutorial dialog. Id 0 runs cancelClickListener and any
 * other id runs confirmClickListener. Each then logs click event 1020 with the dialog's content
 * text and a fixed label string for its branch. The listener runs before logging, and logging
 * happens only when trackableOf returns a value.
 */
package app.ads

import analytics.actions.AnalyticsEvents as Analytics
import android.content.Context
import android.widget.TextView
import app.viewbinding.CameraBinding
import io.belvinor.android.box.ui.dialog.WidgetAddTutorialDialogView
import tracking.trackableOf

class TutorialDialogClickAction(
    private val dialogView: WidgetAddTutorialDialogView,
    private val context: Context,
    private val binding: CameraBinding,
    private val id: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?): Unit = when (id) {
        0 -> {
            dialogView.cancelClickListener.invoke()
            // A null trackable skips only the event; the listener above has already run.
            trackableOf(context)?.also {
                Analytics.trackPopupWindowClick(
                    1020,
                    (binding.contentView as TextView).text.toString(),
                    "我知道了",
                    null, null, null, null, null, null, null,
                    it
                )
            }
            Unit
        }

        else -> {
            dialogView.confirmClickListener.invoke()
            trackableOf(context)?.also {
                Analytics.trackPopupWindowClick(
                    1020,
                    (binding.contentView as TextView).text.toString(),
                    "观看视频教程",
                    null, null, null, null, null, null, null,
                    it
                )
            }
            Unit
        }
    }
}
