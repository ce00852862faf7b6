/*
 * Draws the bitmap through Glide at the given size, center-cropped with rounded corners and no
 * memory or disk cache, then blurs the result, returning null if loading fails.
 */
package app.widget.music

import android.graphics.Bitmap
import android.util.Size
import app.explore3.fastBlur
import app.transform.glide.RoundedCornersTransform
import app.util.DimenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

suspend fun WidgetBitmapLoader(musicWidgetManager: MusicWidgetManager, bitmap: Bitmap, size: Size): Bitmap? {
    val context = musicWidgetManager.context
    val transformations = listOf(RoundedCornersTransform(DimenUtils.getDimensionPixelSize(context, 2131165306), 0, 0, 14))
    val future =
        Glide.with(context)
            .asBitmap()
            .load(bitmap)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .centerCrop()
            .transform(*transformations.toTypedArray())
            .submit(size.width, size.height)
    val res = try {
        // get() blocks the calling thread until Glide finishes, and any error makes the method
        // return null.
        future.get()
    } catch (throwable: Throwable) {
        null
    } ?: return null

    // Retry with a smaller blur radius if the first pass fails
    return try {
        fastBlur(150, res)
    } catch (throwable: Throwable) {
        // An error in this fallback blur is not caught and reaches the caller.
        fastBlur(100, res)
    }
}
