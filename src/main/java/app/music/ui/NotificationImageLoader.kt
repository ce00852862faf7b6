/*
 * Loads a cover bitmap for the music detail fragment and hands it, with a Palette built from it,
 * to fragment.applyCoverPalette. The image path is chosen from fragment fields (latestImage,
 * lastImage, defaultImagePath) or a stored preference, then written back to fragment.imagePath.
 * The bitmap is decoded through Glide for http paths, the content resolver for content URIs, or
 * ImageUtils for anything else, with a drawable resource as fallback. All of it runs inside
 * runCatching, so any exception ends the load with no result.
 */
package app.music.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import androidx.core.net.toFile
import androidx.palette.graphics.Palette
import com.bumptech.glide.Glide
import common.ResourceHelper
import app.viewbinding.MusicPlayerBinding2
import app.glide.AppRequestManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import app.explore3.ImageUtils
import app.explore3.AppPrefs as PreferenceStore
class NotificationImageLoader(
    private val useCoroutineDelay: Boolean,
    private val delayEnabled: Boolean,
    private val fragment: MusicDetailFragment,
    private val viewBinding: MusicPlayerBinding2
) {
    suspend fun load(scope: CoroutineScope) {
        // Any failure while loading the cover is ignored
        kotlin.runCatching {
            // With useCoroutineDelay false, the load runs only when delayEnabled is true, and then
            // after an 800 ms suspending pause; with useCoroutineDelay true it starts at once.
            if (!useCoroutineDelay) {
                if (!delayEnabled) return@runCatching
                delay(800L)
            }

            fragment.currentImage = fragment.latestImage
            val image = fragment.currentImage
            // defaultImagePath is reused only when the last image equals the current one and the
            // default is non-empty; otherwise the stored preference path is read, defaulting to
            // "".
            fragment.imagePath = if (fragment.lastImage == image && fragment.defaultImagePath.isNotEmpty()) {
                fragment.defaultImagePath
            } else {
                PreferenceStore.getPref("", "key_notification_music_image_path") as String
            }

            ResourceHelper.runTask(null, MusicFragmentAction(fragment, 1))

            // submit().get() blocks the calling thread until Glide delivers the bitmap; a load
            // failure throws and is swallowed by runCatching.
            var bitmap: Bitmap? = if (fragment.imagePath.startsWith("http")) {
                (Glide.with(fragment) as AppRequestManager).asBitmapRequest()
                    .load(fragment.imagePath)
                    .submit()
                    .get() as Bitmap?
            } else if (fragment.imagePath.startsWith("content")) {
                val contentUri = Uri.parse(fragment.imagePath)
                // Content URIs are read through the content resolver.
                fragment.currentContext().contentResolver.openInputStream(contentUri)?.use {
                    BitmapFactory.decodeStream(it)
                }
            } else {
                // Any other path, including "", is treated as a file path and decoded at scale
                // 1.0.
                ImageUtils.decodeScaledFile(fragment.imagePath, 1.0f)
            }

            // A null from any branch, such as a stream that could not be opened or an undecodable
            // image, falls back to a bundled drawable resource.
            if (bitmap == null) {
                val drawable = AppCompatResources.getDrawable(fragment.currentContext(), 2131232362)
                bitmap = drawable?.toBitmap()
            }

            val cover = bitmap
            if (cover != null) {
                // Palette generation is asynchronous, so applyCoverPalette runs later in the
                // callback with both the palette and the bitmap.
                Palette.from(cover).generate { palette ->
                    fragment.applyCoverPalette(viewBinding, palette, bitmap)
                }
            }
        }
    }
}
