package app.login

import app.explore3.DeviceUtils
import app.platforms.LoginPlatforms

/**
 * The login page's two-value merged lambda (first, kind): the page's imports name it as
 * app.charging.ActionLambda, whose four-value kinds 17 and 18 are other callbacks.
 * - 17 (ClickListener 0, the login page's side frame): answers whether the side frame, the entry of
 *   another sign-in way, shows; first is the LoginFragment. It shows only for a platform other than
 *   the default one (LoginPlatforms.default, the only platform this version has, with the Google
 *   button in the bottom frame), so the default page keeps it hidden.
 * - 18 (LoginResultHandler's "login_for_upload" branch, the upload flow's done step): the login
 *   page, left open while the upload page starts, finishes; first is the LoginResultHandler.
 */
class LoginActionLambda(private val first: Any?, private val kind: Int) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        17 -> (first as LoginFragment).loginPlatform !== LoginPlatforms.default
        18 -> {
            DeviceUtils.finishActivity((first as LoginResultHandler).activity)
            Unit
        }
        else -> Unit
    }
}
