package app.clicks

import android.view.View
import app.explore3.DeviceUtils
import app.login.LoginFragment
import app.login.LoginResultHandler
import app.viewbinding.FragmentLoginBinding
import toast.ToastUtils

/**
 * The login page's login button (ClickListener 0 sets it, kind 19 with the page and its binding):
 * the sign-in starts only once the agreement box is ticked, otherwise a toast asks for it. It is
 * the same step as the agreement page's button (app.car.AgreeClickListener 19, the other rename of
 * this merged click): the page's activity runs the login flow with the page's platform.
 */
class LoginClickAction(
    private val kind: Int,
    private val fragment: LoginFragment,
    private val binding: FragmentLoginBinding
) : (View) -> Unit {
    override fun invoke(view: View) {
        val context = fragment.requireContext()
        if (!binding.checkBox.isChecked) {
            ToastUtils.show(context.getString(2131888126))
            return
        }
        LoginResultHandler(DeviceUtils.compatActivity(context), fragment.loginPlatform).startGoogleLogin()
    }
}
