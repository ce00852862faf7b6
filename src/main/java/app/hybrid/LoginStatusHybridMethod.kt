/*
 * Answers a hybrid login-status action. When the stored login flag is set, a user is found (cached
 * in the session or parsed from the saved JSON), and the HTTP credentials hold a non-empty token,
 * it launches AppContextHolder on its own main scope; otherwise it opens the transparent login
 * screen and shows the cancel tip. The session mutex is held across the whole check and released
 * in finally, also on the early return.
 */
package app.hybrid

import android.app.Activity
import app.explore3.ActivityLauncher
import app.explore3.AppPrefs
import app.explore3.DeviceUtils
import app.hybrid.bridge.HybridActionHolder
import app.hybrid.bridge.HybridPageHost
import app.user.UserSession as SessionManager
import app.user.UserSession
import json.JsonUtils
import app.viewability.ToastUtils
import auth.HttpFacade
import io.belvinor.android.box.R
import io.belvinor.android.box.data.User
import io.belvinor.android.webview.hybrid.method.HybridAction
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class LoginStatusHybridMethod(host: HybridPageHost) : HybridActionHolder(host) {
    override fun handle(action: HybridAction) {
        val activity: Activity? = DeviceUtils.getActivity(host.context)
        SessionManager.sessionMutex.lock()
        try {
        if (AppPrefs.get(false, "key_user_wechat_is_login") as Boolean) {
            // fall back to the user stored in preferences when none is cached
            var user: User? = UserSession.user
            if (user == null) {
                // A parse failure yields null and falls through to the login screen rather than
                // throwing.
                user = runCatching {
                    val json = AppPrefs.get("", "key_user_data") as String
                    JsonUtils.getInstance().fromJson(User::class.java, json) as User
                }.getOrNull()
            }
            if (user != null && HttpFacade.credentials.token.isNotEmpty()) {
                scope.launch { AppContextHolder(activity).execute() }
                return
            }
        }
        ActivityLauncher.openTransparentLogin(activity!!, null)
        ToastUtils.show(host.context.getString(R.string.login_cancel_tips))
        } finally {
            SessionManager.sessionMutex.unlock()
        }
    }
    override fun onDetach() {
        // Stops any launched AppContextHolder work when the page detaches.
        scope.cancel()
    }
    private val scope = MainScope()
}
