package login

import app.login.LoginResultHandler
import io.belvinor.android.box.data.LoginResponse
import toast.ToastUtils

/**
 * Reading: the two steps of CallbackDispatcher mode 10's login request. Both first run [dismissTask]
 * (closes the loading dialog); kind 0 then hands the LoginResponse to the page's onLoginSuccess,
 * kind 1 (the failure) shows the login-failed toast that mode 10's onException shows.
 */
class LoginCallback(
    private val dismissTask: () -> Unit,
    private val page: LoginResultHandler,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        dismissTask()
        when (kind) {
            0 -> page.onLoginSuccess(value as LoginResponse)
            else -> ToastUtils.show(page.activity.getString(2131887330))
        }
        return Unit
    }
}
