package app.ads

import analytics.actions.AnalyticsEvents
import android.content.Context
import android.widget.TextView
import app.explore3.ActivityLauncher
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
            val feedbackId = UserCommentsFeedbackDialogView.viewId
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
            val feedbackId = UserCommentsFeedbackDialogView.viewId
            ActivityLauncher.prepare(context)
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
            dialogView.onDismissClick.invoke()
            Unit
        }
    }
}
