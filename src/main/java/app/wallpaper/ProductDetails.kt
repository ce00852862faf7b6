package app.wallpaper

import android.content.Context

/**
 * The static entry the wallpaper detail menu's delete goes through (MaterialActionHandler 1): like the
 * menu's report (ChargingCallback 8), the action runs only for a logged-in user; otherwise the login
 * screen opens (requireLogin).
 */
internal object ProductDetails {
    @JvmStatic
    fun runAction(context: Context, action: () -> Unit) = requireLogin(context, action)
}
