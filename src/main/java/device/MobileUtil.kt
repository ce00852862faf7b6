package device

import android.app.WallpaperManager
import android.content.Intent
import app.sentry.AppContextHolder

/**
 * Device checks. Reading (subsidy ActionDispatcher 18, setting the live wallpaper): the direct
 * ACTION_CHANGE_LIVE_WALLPAPER page is not there on every device; where no activity handles it, the
 * generic live-wallpaper chooser is opened instead.
 */
object MobileUtil {
    @JvmStatic
    fun needsWallpaperChooser(): Boolean =
        Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
            .resolveActivity(AppContextHolder.instance.context.packageManager) == null
}
