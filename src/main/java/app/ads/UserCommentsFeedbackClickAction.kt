/*
 * Handles the two buttons of the feedback-guide dialog. Both branches log event 988 under
 * "guide_feedback" with the content text and then dismiss the dialog. Id 0 logs "cancel". Any
 * other id first opens the feedback page and logs "proceed".
 */
package app.ads

import analytics.actions.AnalyticsEvents
import android.content.Context
import android.widget.TextView
import app.utils.openFeedback
import app.viewbinding.CameraBinding
import io.belvinor.android.box.ui.dialog.UserCommentsFeedbackDialogView
import tracking.DimenUtils

class UserCommentsFeedbackClickAction(
    private val context: Context,
    private val binding: CameraBinding,
    private val dialogView: UserCommentsFeedbackDialogView,
    private val id: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?): Unit = when (id) {
        0 -> {
            // Logging is skipped when trackable returns null, but the dismissal still happens.
            DimenUtils.trackable(context)?.also {
                AnalyticsEvents.trackPopupWindowClick(
                    988,
                    (binding.contentView as TextView).text.toString(),
                    "cancel",
                    null,
                    null,
                    "guide_feedback",
                    null, null, null, null,
                    it
                )
            }
            dialogView.onDismissClick.invoke()
            Unit
        }

        else -> {
            // Proceed on a low rating opens the written-feedback page.
            openFeedback(context)
            // The content text is read after the feedback page opens but before the dialog is
            // dismissed.
            DimenUtils.trackable(context)?.also {
                AnalyticsEvents.trackPopupWindowClick(
                    988,
                    (binding.contentView as TextView).text.toString(),
                    "proceed",
                    null,
                    null,
                    "guide_feedback",
                    null, null, null, null,
                    it
                )
            }
            // Every branch ends with the same dismiss callback, so the dialog closes whichever
            // button was pressed.
            dialogView.onDismissClick.invoke()
            Unit
        }
    }
}
