/*
 * Produces a circular avatar bitmap for an image URL by loading it through Glide with memory and
 * disk caching, and falls back to a bundled drawable when anything goes wrong.
 */
package app.nearby

import android.content.Context
import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap
import app.glide.AppRequestManager
import app.image.transform.CircleBorderTransform
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import common.ResourceHelper
import dimen.DimenUtils

class AvatarBitmapLoader(private val context: Context, private val imageUrl: String) {
    /**
     * submit().get() waits on the calling thread until Glide finishes, and the returned bitmap is
     * never null because of the fallback below.
     */
    suspend fun loadBitmap(): Bitmap {
        // Load the avatar through Glide with a circular border transform
        val avatarBitmap = try {
            (Glide.with(this.context) as AppRequestManager)
                .asBitmapRequest()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .loadString(this.imageUrl)
                .transform(CircleBorderTransform(DimenUtils.dpToPxFloat(this.context, 1)))
                .submit()
                .get() as Bitmap
        } catch (e: Throwable) {
            // Every Throwable, including a failed cast to Bitmap, becomes null here, so the
            // fallback is used instead of the error propagating.
            null
        }

        // If loading fails, fallback to a default avatar
        return avatarBitmap ?: ResourceHelper.getDrawable(this.context, 2131232194).toBitmap(
            DimenUtils.dpToPx(this.context, 48),
            DimenUtils.dpToPx(this.context, 48),
            Bitmap.Config.ARGB_8888
        )
    }
}
