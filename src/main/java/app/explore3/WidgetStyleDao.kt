package app.explore3

import android.app.WallpaperManager

/**
 * Where a wallpaper is set, at the position the set-wallpaper sheets list it (home screen, both,
 * lock screen): code (also read as wpType) is the sheet position the callers match, flag the
 * WallpaperManager flag set it stands for; an unknown position falls back to ALL at the callers.
 */
enum class WidgetStyleDao(val code: Int, val flag: Int) {
    HOME(0, WallpaperManager.FLAG_SYSTEM),
    LOCK(2, WallpaperManager.FLAG_LOCK),
    ALL(1, WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK);

    val wpType: Int
        get() = code
}
