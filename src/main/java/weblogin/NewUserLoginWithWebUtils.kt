package weblogin

import android.app.Activity
import app.explore3.ActivityLauncher
import loginconfig.LoginDefaults

/**
 * The login a transparent page hands over to (TransparentLoginActivity): [gotoWebLogin] opens the
 * app's login page with the transparent page's extras (what to open after the sign-in) and closes
 * the transparent page that asked for it.
 */
class NewUserLoginWithWebUtils(private val activity: Activity, private val option: LoginDefaults) {
    fun gotoWebLogin() {
        ActivityLauncher.launch(activity, activity.intent.extras)
        activity.finish()
    }
}
