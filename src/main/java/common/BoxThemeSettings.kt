package common

import android.content.Context
import android.content.Intent
import android.provider.Settings
import app.explore3.ActivityLauncher

/**
 * Checks and commands for the dynamic island, an overlay window shown from the accessibility
 * service.
 */
object BoxThemeSettings {

    /** The island needs the accessibility service on and the right to draw over other apps. */
    @JvmStatic
    fun hasIslandPermission(context: Context): Boolean =
        ActivityLauncher.hasAccessibilityPermission(context) && Settings.canDrawOverlays(context)

    /** Asks the island service, by broadcast within this app, to close the island. */
    @JvmStatic
    fun dismissIsland(context: Context) {
        context.sendBroadcast(
            Intent()
                .setAction("io.belvinor.android.box.ACTION_DYNAMIC_ISLAND_DISMISS")
                .setPackage(context.packageName)
                .addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
        )
    }
}
