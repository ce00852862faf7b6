/*
 * Handles the cancel and proceed buttons of the Google web-login tips dialog. Id 0 logs event 988
 * with the title and "cancel", then runs the cancel listener. Any other id logs "proceed" and runs
 * the confirm listener. Both branches use the "login_google_with_web_tips" tag.
 */
package app.ads

import analytics.actions.AnalyticsEvents
import android.widget.TextView
import app.viewbinding.CameraBinding
import io.belvinor.android.box.ui.dialog.LoginGoogleWithWebDialogView
import io.belvinor.android.box.ui.login.TransparentLoginActivity
import utils.DimenUtils

class LoginGoogleWebClickAction(
    private val activity: TransparentLoginActivity,
    private val binding: CameraBinding,
    private val dialogView: LoginGoogleWithWebDialogView,
    private val id: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?): Unit = when (id) {
        0 -> {
            val googleWebId = LoginGoogleWithWebDialogView.viewId
            // Logging is skipped when deviceInfoOf returns null, but the listener below still
            // runs.
            DimenUtils.deviceInfoOf(activity)?.also {
                AnalyticsEvents.trackPopupWindowClick(
                    988,
                    (binding.titleView as TextView).text.toString(),
                    "cancel",
                    null,
                    null,
                    "login_google_with_web_tips",
                    null, null, null, null,
                    it
                )
            }
            dialogView.onCancelListener.invoke()
            Unit
        }

        else -> {
            val googleWebId = LoginGoogleWithWebDialogView.viewId
            DimenUtils.deviceInfoOf(activity)?.also {
                AnalyticsEvents.trackPopupWindowClick(
                    988,
                    (binding.titleView as TextView).text.toString(),
                    "proceed",
                    null,
                    null,
                    "login_google_with_web_tips",
                    null, null, null, null,
                    it
                )
            }
            // The listener runs after logging, so the title text is read before any dismissal
            // work.
            dialogView.onConfirmListener.invoke()
            Unit
        }
    }
}
