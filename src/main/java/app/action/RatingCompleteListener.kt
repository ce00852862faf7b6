/*
 * Handles the completion of a Google Play services Task that carries no result, and decides
 * whether to show a feedback dialog before running a caller's callback. onComplete logs the task,
 * then either calls the callback at once or wraps it in IndexedUnitTask and hands it to
 * showFeedbackAndExit as the finish listener. showFeedbackAndExit builds the dialog view, binds
 * and styles its children, wires the cancel and confirm buttons, reports an analytics event and
 * creates a non-cancelable dialog whose dismiss handler receives that finish listener.
 */
package app.action

import io.belvinor.android.box.R
import analytics.actions.AnalyticsEvents
import analytics.events.WidgetTrackable
import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.ads.DialogProviderFactory
import app.ads.FeedbackRatingClickAction
import app.actions.WidgetCallbackRunner
import app.dispatch.ActionTask
import app.explore3.DialogFactory
import app.explore3.ImageHelper
import app.explore3.setClickListenerSafe
import app.viewbinding.CameraBinding
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import io.belvinor.android.box.ui.dialog.UserCommentsFeedbackForOfficialDialogView
import logging.ResourceHelper
import time.TimeUtils
import ui.DimenUtils
import kotlin.math.abs

class RatingCompleteListener(
    val startTime: Long,
    val showFeedback: Boolean,
    val activity: Activity,
    val callback: () -> Unit
) : OnCompleteListener<Void> {
    override fun onComplete(it: Task<Void>) {
        // The task is logged whether it succeeded or failed, and its result is not inspected
        // before continuing.
        ResourceHelper.logTask(null, ActionTask(it, 4))
        // Because of abs, a result of 800 or -800 with showFeedback true opens the dialog path,
        // while 2000, or showFeedback false, calls callback immediately.
        if (abs(TimeUtils.elapsedSince(1, startTime)) < 1500L && showFeedback) {
            showFeedbackAndExit(activity) { IndexedUnitTask(callback, 0).invoke() }
        } else {
            callback.invoke()
        }
    }
}

/**
 * Throws NullPointerException naming the first missing child if the inflated layout lacks any
 * required view, and no dialog is created in that case.
 */
private fun showFeedbackAndExit(activity: Activity, finishListener: () -> Unit) {
    val view = UserCommentsFeedbackForOfficialDialogView(activity, null, 0)
    // This initial dismiss handler is replaced at the end, once the dialog exists and can be
    // passed to WidgetCallbackRunner.
    view.onDismissClick = DialogProviderFactory(2)
    // Converts 30dp of top padding and 5dp of bottom padding to pixels for this view's density and
    // keeps the left and right padding.
    val paddingTop = DimenUtils.dpToPx(view.context, 30)
    val paddingBottom = DimenUtils.dpToPx(view.context, 5)
    view.setPadding(view.paddingLeft, paddingTop, view.paddingRight, paddingBottom)
    // Inflates the layout directly into view, so the lookups below search its children.
    View.inflate(activity, 2131558667, view)
    // look up the inflated child views, remembering the id of the first one that is missing
    var missingId = 2131362703
    // missingId is advanced before each lookup, so if tv_confirm is absent, for example, the
    // exception reports tv_confirm.
    if (ViewBindings.findChildViewById<ImageView>(view, 2131362703) != null) {
        missingId = R.id.tv_cancel
        val tvCancel = ViewBindings.findChildViewById<TextView>(view, R.id.tv_cancel)
        if (tvCancel != null) {
            missingId = R.id.tv_confirm
            val tvConfirm = ViewBindings.findChildViewById<TextView>(view, R.id.tv_confirm)
            if (tvConfirm != null) {
                missingId = R.id.tv_desc
                val tvContent = ViewBindings.findChildViewById<TextView>(view, R.id.tv_desc)
                if (tvContent != null) {
                    missingId = 2131364235
                    val tvTitle = ViewBindings.findChildViewById<TextView>(view, 2131364235)
                    if (tvTitle != null) {
                        // The binding is built only after every lookup succeeds, so each view
                        // passed to it is non-null.
                        val binding = CameraBinding(view, tvCancel, tvConfirm, tvContent, tvTitle, 3)
                        view.background = ImageHelper.createRoundedDrawable(2131100884, 0, 20.0f, 0.0f, 28)
                        tvConfirm.background = ImageHelper.createGradientDrawable(
                            Float.MAX_VALUE,
                            Float.MAX_VALUE,
                            2131100745,
                            2131100746,
                            GradientDrawable.Orientation.RIGHT_LEFT
                        )
                        tvCancel.background =
                            ImageHelper.createRoundedDrawable(2131100793, 2131100115, Float.MAX_VALUE, 1.0f, 16)
                        // FeedbackRatingClickAction is shared by both buttons, with index 0
                        // marking cancel and 1 marking confirm, and each instance also receives
                        // the binding and view.
                        tvCancel.setClickListenerSafe(FeedbackRatingClickAction(activity, binding, view, 0))
                        tvConfirm.setClickListenerSafe(FeedbackRatingClickAction(activity, binding, view, 1))
                        // The analytics event is sent only when a trackable is found for the
                        // activity. Otherwise the dialog is still created without it.
                        val trackable: WidgetTrackable? = DimenUtils.findTrackable(activity)
                        if (trackable != null) {
                            // Event 1004 carries the displayed title and description text plus the
                            // "guide_rating_app" label.
                            AnalyticsEvents.trackEvent(
                                1004,
                                tvTitle.text.toString(),
                                tvContent.text.toString(),
                                null,
                                "guide_rating_app",
                                null,
                                null,
                                null,
                                null,
                                null,
                                trackable
                            )
                        }
                        val dialog: Dialog = DialogFactory.createDialog(activity, view, null, 0, 6)
                        // setCancelable(false) stops the back key and outside touches from
                        // dismissing the dialog.
                        dialog.setCancelable(false)
                        // Set last because it needs the created dialog, and it replaces the
                        // handler installed at the start.
                        view.onDismissClick = WidgetCallbackRunner(23, dialog, finishListener)
                        // Returning here skips the throw below, which is reached only when a
                        // lookup returned null.
                        return
                    }
                }
            }
        }
    }
    // getResourceName turns missingId into its resource name for the message.
    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
}
