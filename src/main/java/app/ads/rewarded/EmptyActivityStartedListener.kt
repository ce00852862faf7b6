/*
 * Provides a shared lifecycle listener whose activity-started callback does nothing.
 */
package app.ads.rewarded

import android.app.Activity
import app.lifecycle.ActivityLifecycleListener

object EmptyActivityStartedListener : ActivityLifecycleListener {
    override fun onActivityStarted(activity: Activity) { }
}
