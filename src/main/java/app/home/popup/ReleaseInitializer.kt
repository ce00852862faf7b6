/*
 * Calls quickAccessCurrentUser on the shared session mutex each time the app comes to the
 * foreground.
 */
package app.home.popup

import app.user.UserSession
import app.lifecycle.ActivityLifecycleListener

object ReleaseInitializer : ActivityLifecycleListener {

    override fun onAppForeground() {
        UserSession.sessionMutex.quickAccessCurrentUser()
    }
}
