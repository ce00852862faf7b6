package app.wallpaper

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.sentry.AppContextHolder
import app.ui.material.MaterialTrackingAction
import coil.compose.AsyncImage
import coil.request.ImageRequest
import io.belvinor.android.box.data.MaterialData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import coil.imageLoader

/**
 * Pieces the wallpaper detail page (WallpaperDetailContent, WallpaperDetail) calls, written from
 * those calls.
 */

/**
 * Whether the detail page can step from a wallpaper to the one before it ([hasPrev]) or after it
 * ([hasNext]) in the list it was opened from: the arrows and the dots beside the title show these.
 */
class PhotoChangeData(val hasPrev: Boolean, val hasNext: Boolean)

/**
 * Reading: [MaterialData.index] is the wallpaper's place in the list it came from (absent for a
 * wallpaper opened on its own, e.g. from a link). A listed wallpaper after the first has one
 * before it; the list pages on, so a listed wallpaper always has one after it.
 */
fun MaterialData.getPrevPhotoChangeData(): PhotoChangeData {
    val position = index ?: return PhotoChangeData(hasPrev = false, hasNext = false)
    return PhotoChangeData(hasPrev = position > 0, hasNext = true)
}

/**
 * The detail page's save button: the tree's wallpaper download flow (WallpaperDownloadAction from
 * its first step: the photo permission, login, the ad dialog, then DownloadWallpaperJob on this
 * scope, which adds the picture to the gallery), tracked like the detail page tracks [data]
 * (MaterialTrackingAction 4).
 */
fun CoroutineScope.save(data: MaterialData) {
    val context = AppContextHolder.context
    val downloading = mutableStateOf(false)
    val progress = mutableStateOf(false)
    WallpaperDownloadAction(context, this, downloading, MaterialTrackingAction(data, 4), data, progress, 3).invoke()
}

/** What [ImageDisplay] draws over the picture: [Default] is the picture alone. */
enum class AccessoryAction { Default }

/** The detail page's full picture: [request] loaded through Coil and scaled by [contentScale]. */
@Composable
fun ImageDisplay(
    modifier: Modifier,
    request: ImageRequest,
    contentScale: ContentScale,
    accessoryAction: AccessoryAction = AccessoryAction.Default,
) {
    Box(modifier) {
        AsyncImage(
            model = request,
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = contentScale,
        )
    }
}

/**
 * The detail page's edit button: the picture [request] loads (Coil answers from its memory cache
 * once the page has shown it) is handed as a Bitmap to [onBitmap], the page's set-wallpaper
 * handler (WallpaperDetail's onSettingClick, ActionHandler 3, which casts its argument to Bitmap).
 */
fun CoroutineScope.withPicture(context: android.content.Context, request: ImageRequest, onBitmap: (Any?) -> Any?) {
    launch {
        val bitmap = (context.imageLoader.execute(request).drawable as? android.graphics.drawable.BitmapDrawable)?.bitmap
        if (bitmap != null) onBitmap(bitmap)
    }
}
