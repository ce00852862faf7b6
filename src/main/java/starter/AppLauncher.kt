package starter

import android.content.Context
import app.explore3.ActivityLauncher

/**
 * Launches another app from a permission explanation: the link in the live-wallpaper dialog's
 * background-running message (PermissionMessageBuilder's fallback text, ExploreActionHandler 29).
 */
object AppLauncher {

    /**
     * Opens the vendor's auto-start manager (the security app of MIUI, EMUI, ColorOS or Funtouch,
     * by its package and page) so background running can be granted; where none of them answers,
     * the app's own details page.
     */
    @JvmStatic
    fun onGranted(context: Context) = ActivityLauncher.openAutoStartSettings(context)
}
