/*
 * Runs an existing bitmap back through Glide with center crop and RoundedCornersTransform(0f),
 * skipping both caches. It returns the result, or null on any failure.
 */
package app.widget.music

import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import io.belvinor.android.box.widget.music.IpodMusic4x2Widget
import app.transform.glide.RoundedCornersTransform
import app.glide.AppRequestManager

internal object ZalbeNiaRenderHelper {

    internal suspend fun render(
        widget: IpodMusic4x2Widget,
        bitmap: Bitmap
    ): Bitmap? {
        // widget is used only for its context.
        val futureTask = (Glide.with(widget.context) as AppRequestManager)
                .asBitmapRequest()
                .loadBitmap(bitmap)
                .applySkipMemoryCache(true)
                .applyDiskCacheStrategy(DiskCacheStrategy.NONE)
                .applyCenterCrop()
                .applyTransforms(*listOf(RoundedCornersTransform(0f)).toTypedArray())
                .submit()
        return runCatching { futureTask.get() as Bitmap? }.getOrNull()
    }
}
