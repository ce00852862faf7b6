/*
 * Handles a tap on a bluetooth content item in the headset popup. It records the click and starts
 * a user refresh, then sends the user to login, opens a preview-detail screen, or builds a
 * BluetoothContentTask. Login counts only when the stored login flag is set and a user is found
 * with a non-empty login token. The task runs at once when the bluetooth page is allowed,
 * otherwise from the callback given to the ad helper.
 */
package app.widget11

import app.widget11.HeadsetPopupReceiver as ContextUtilsKt
import android.content.Context
import android.view.View
import androidx.core.os.bundleOf
import io.belvinor.android.box.data.User
import app.account.AppUserHolder
import auth.HttpFacade
import json.JsonUtils
import app.explore3.ActivityLauncher
import app.explore3.AppPrefs
import app.standby.ui.BluetoothContentTask
import app.ui.helpers2.DialogHelper
import app.ui.helpers2.showWidgetAddSubmitAdIfEnabled
import app.user.UserSession

internal class BluetoothContentClickListener(
    private val host: ContextUtilsKt,
    private val contentId: String,
    private val context: Context,
    private val requireLogin: Boolean,
    private val type_id: String,
    private val type: String,
    private val extra: String,
) : (View) -> Unit {
  override fun invoke(p1: View) {
    ContextUtilsKt.onContentClicked(contentId)
    UserSession.instance.startUserRefresh()
    if (AppPrefs.getPref(false, "key_user_wechat_is_login")) {

      // Falls back to the user JSON saved in prefs; a missing or malformed value becomes null
      // through runCatching instead of throwing, which leads to login.
      val user = AppUserHolder.user ?: runCatching {
        val json = AppPrefs.getPref("", "key_user_data")
        JsonUtils.fromJson<User>(json)
      }.getOrNull()
      if (user != null && HttpFacade.getCredentials().loginToken.isNotEmpty()) {

        // Content that requires login goes to the preview-detail screen while the bluetooth page
        // is not allowed; no task is built and the popup stays open.
        if (requireLogin && !ContextUtilsKt.isBluetoothPageAllowed) {

          ActivityLauncher.startWithRef(
              this.context, bundleOf("ref" to "CONTENT_PREVIEW_DETAIL", "ref_type" to "bluetooth"))
        } else {

          val request = BluetoothContentTask(type_id, type, extra, host, context)
          if (ContextUtilsKt.isBluetoothPageAllowed) {

            request.invoke()
          } else {

            DialogHelper.showWidgetAddSubmitAdIfEnabled(this.context, "bluetooth", contentId) {
              request.invoke()
            }
          }
          // Runs right after the task is started or handed to the ad helper, so the window closes
          // without waiting for that callback.
          host.dismissWindow(context)
        }
      } else {

        // No user or an empty token ends here, and an unset login flag ends at the same login
        // screen below.
        ActivityLauncher.startLogin(this.context, null)
      }
    } else {
      ActivityLauncher.startLogin(this.context, null)
    }
  }
}
