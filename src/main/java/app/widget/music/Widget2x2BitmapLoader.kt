/*
 * Runs an in-memory bitmap through Glide for a 2x2 widget, center-cropping it and then applying
 * BitmapTransform(2), and returns the result, or null on failure, from a suspend call.
 */
package app.widget.music

import android.graphics.Bitmap
import app.glide.AppRequestManager
import app.transform.glide.BitmapTransform
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import io.belvinor.android.box.widget.music.Common2x2FilmMusicWidget
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class Widget2x2BitmapLoader(
    private val widget: Common2x2FilmMusicWidget,
    private val bitmap: Bitmap
) {

    suspend fun load(): Bitmap? {
        return suspendCoroutine { continuation ->
            val transforms = listOf(BitmapTransform(2))
            // Memory and disk caching are both turned off, so each load() call decodes and
            // transforms the bitmap again.
            val request = (Glide.with(widget.context) as AppRequestManager).asBitmapRequest()
                .loadBitmap(bitmap)
                .applySkipMemoryCache(true)
                .applyDiskCacheStrategy(DiskCacheStrategy.NONE)
                .applyCenterCrop()
                .applyTransforms(*transforms.toTypedArray())
                .submit()
            // get() waits on the calling thread until Glide finishes; any exception it throws
            // becomes null, so resume runs exactly once either way.
            continuation.resume(kotlin.runCatching {
                val bmp = request.get() as Bitmap?
                bmp
            }.getOrNull())
        }
    }
}
