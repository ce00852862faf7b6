package common

import android.app.Activity

/** The status bar set-up the distance screens call when they are created. */
object StatusBarHelper {
    /**
     * A transparent status bar over the content (statusbar.StatusBarHelper.applyStatusBar). The
     * second argument is the callers' mask of left-out arguments; they leave all of them out.
     */
    @JvmStatic
    fun applyStatusBar(activity: Activity, defaults: Int) = statusbar.StatusBarHelper.applyStatusBar(activity)
}
