package app.wallpaper

import app.upload2.WallpaperViewModel

/**
 * Merged wallpaper-detail actions run once the user is logged in (requireLogin); kind picks what
 * target is. Kind 2, the popup menu's report item: shows the report dialog, whose visibility
 * follows the view model's error flag (WallpaperDetail's ReportDialog).
 */
internal class AppPackageHolder(private val target: Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> (target as WallpaperViewModel).setError(true)
        }
    }
}
