/*
 * Applies rounded corners and the caller's transformations to an already loaded bitmap through
 * Glide and hands back the result, or null on any failure. The request is built and waited on
 * inside suspendCoroutine, so the calling coroutine's thread blocks until Glide finishes.
 */
package app.widget.music

import android.graphics.Bitmap
import android.util.Size
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import app.glide.AppRequestManager
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as CornerTransformation

class TransformedBitmapLoader(
    private val list: List<BitmapTransformation>,
    private val cornerRadius: Int,
    private val manager: MusicWidgetManager,
    private val bitmap: Bitmap,
    private val size: Size
) {

    suspend fun load(): Bitmap? {

        // Rounding is placed first, so the caller's transformations, such as the overlay, work on
        // the rounded bitmap.
        val transformations: List<BitmapTransformation> =
            listOf(CornerTransformation(cornerRadius)) + list
        return suspendCoroutine { continuation ->
            val glideReq: RequestBuilder<Bitmap> =
                // The app's request manager (its Glide module's): a bitmap request, memory cache on,
                // disk cache for all, the transformations last (they replace any crop set before).
                (Glide.with(manager.context) as AppRequestManager).asBitmap().applySkipMemoryCache(
                    false
                ).applyDiskCacheStrategy(DiskCacheStrategy.ALL).load(bitmap)
                    .applyTransforms(*transformations.toTypedArray()) as RequestBuilder<Bitmap>

            // size 为 0 时按原始尺寸加载
            val reqResult = if (size.width == 0) {
                // Only the width is checked; a zero width requests the bitmap at its original size
                // whatever the height.
                glideReq.submit()
            } else {
                glideReq.submit(
                    size.width,
                    size.height
                )
            }
            // Exceptions from get() become null, and the continuation is resumed before the lambda
            // returns.
            val openBitmap: Bitmap? = runCatching {
                reqResult.get()
            }.getOrNull()
            continuation.resume(openBitmap)
        }
    }
}
