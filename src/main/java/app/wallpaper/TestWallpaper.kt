package app.wallpaper

import android.app.WallpaperManager
import android.content.Context
import com.bumptech.glide.Glide

/**
 * Debug action: loads the image [source] names (a url or a file path) and sets it as the system
 * wallpaper. Blocks while loading, so it runs off the main thread; a failure is only logged.
 */
fun Context.setTestWallpaper(source: String) {
    runCatching {
        val bitmap = Glide.with(this).asBitmap().load(source).submit().get()
        WallpaperManager.getInstance(this).setBitmap(bitmap)
    }.onFailure { it.printStackTrace() }
}
