/*
 * Handles the two buttons of the in-app rating prompt. Mode 0 is cancel and any other mode is
 * proceed. Each click logs a popup event built from the dialog's content text and then dismisses
 * the dialog.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import analytics.actions.AnalyticsEvents
import app.explore3.ActivityLauncher
import app.utils.getWidgetTrackable
import app.viewbinding.CameraBinding
import io.belvinor.android.box.ui.dialog.UserCommentsFeedbackForOfficialDialogView

class FeedbackRatingClickAction(
    private val context: Context,
    private val binding: CameraBinding,
    private val view: UserCommentsFeedbackForOfficialDialogView,
    private val mode: Int
) : Function1<Any?, Any?> {
    /**
     * Both branches cast the argument to View, so a call with anything else throws
     * ClassCastException before any work is done.
     */
    override fun invoke(value: Any?): Any? = when (mode) {
        0 -> {
            value as View
            // When getWidgetTrackable returns null, no event is logged, but the dialog is still
            // dismissed.
            context.getWidgetTrackable()?.let { trackable ->
                val label = (binding.contentView as TextView).text.toString()
                AnalyticsEvents.trackPopupWindowClick(988, label, "cancel", null, null, "guide_rating_app", null, null, null, null, trackable)
            }
            view.onDismissClick.invoke()
            Unit
        }
        else -> {
            value as View
            (context as? Activity)?.let { ActivityLauncher.openAppRating(it) }
            context.getWidgetTrackable()?.let { trackable ->
                val label = (binding.contentView as TextView).text.toString()
                AnalyticsEvents.trackPopupWindowClick(988, label, "proceed", null, null, "guide_rating_app", null, null, null, null, trackable)
            }
            view.onDismissClick.invoke()
            Unit
        }
    }
}
