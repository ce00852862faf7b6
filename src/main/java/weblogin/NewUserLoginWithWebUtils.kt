package weblogin

import android.app.Activity
import app.explore3.ActivityLauncher
import loginconfig.LoginDefaults

/**
 * The login a transparent page hands over to (TransparentLoginActivity): [gotoWebLogin] opens the
 * app's login page and closes the transparent page that asked for it.
 */
class NewUserLoginWithWebUtils(private val activity: Activity, private val option: LoginDefaults) {
    fun gotoWebLogin() {
        ActivityLauncher.launch(activity, null)
        activity.finish()
    }
}
