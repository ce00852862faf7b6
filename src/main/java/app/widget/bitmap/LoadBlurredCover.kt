/*
 * Loads the image at the URL through Glide at the given size, center-cropped and bypassing both
 * memory and disk cache, then blurs it with fastBlur. The result is null when the load or the cast
 * fails. If the radius-100 retry also throws, that exception propagates to the caller.
 */
package app.widget.bitmap

import android.content.Context
import android.graphics.Bitmap
import android.util.Size
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.explore3.fastBlur
import app.glide.AppRequestManager

internal object LoadBlurredCover {

    internal suspend fun load(appContext: Context, url: String, size: Size): Bitmap? {
        val context = appContext
        val futureTask = (Glide.with(context) as AppRequestManager)
                .asBitmapRequest()
                .loadString(url)
                .applySkipMemoryCache(true)
                .applyDiskCacheStrategy(DiskCacheStrategy.NONE)
                .applyCenterCrop()
                .submit(size.width, size.height)
        // runCatching turns any failure from get() or the cast into null, so the blur runs only on
        // a loaded bitmap.
        val blurred = kotlin.runCatching { futureTask.get() as Bitmap }
                .getOrNull()
                ?.let { bitmap ->
                    // Retry with a smaller radius if blurring fails
                    kotlin.runCatching { fastBlur(150, bitmap) }
                            .getOrElse { fastBlur(100, bitmap) }
                }
        return blurred
    }
}
