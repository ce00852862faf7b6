package app.explore3

import android.app.WallpaperManager

/**
 * Where a wallpaper is set: the home screen, the lock screen or both. code (also read as wpType) is
 * the WallpaperManager flag set the callers pass; an unknown code falls back to ALL at the callers.
 */
enum class WidgetStyleDao(val code: Int) {
    HOME(WallpaperManager.FLAG_SYSTEM),
    LOCK(WallpaperManager.FLAG_LOCK),
    ALL(WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK);

    val wpType: Int
        get() = code
}
