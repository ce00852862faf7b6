package app.ui.helpers

import android.content.Context
import app.explore3.ActivityLauncher

/** Device state the setting pages show. */
object DeviceInfo {
    /** Whether one of this app's accessibility services is switched on. */
    @JvmStatic
    fun isAccessibilityEnabled(context: Context): Boolean = ActivityLauncher.hasAccessibilityPermission(context)
}
