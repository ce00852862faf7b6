/*
 * Loads a circle-cropped image from the URL through Glide, using the memory cache and full disk
 * caching. On any failure it returns the avatar_loading_fallback_2 drawable as a size×size
 * ARGB_8888 bitmap, so the result is never null.
 */
package app.widget.bitmap

import resources.ResourceHelper
import android.content.Context
import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import io.belvinor.android.box.R
import app.glide.AppRequestManager

internal object LoadCoverWithFallback {

    internal suspend fun load(appContext: Context, url: String, size: Int): Bitmap {
        val context = appContext
        val futureTask = (Glide.with(appContext) as AppRequestManager)
                .asBitmapRequest()
                .applySkipMemoryCache(false)
                .applyDiskCacheStrategy(DiskCacheStrategy.ALL)
                .loadString(url)
                .applyCircleCrop()
                .submit()
        val bitmap = kotlin.runCatching { futureTask.get() as Bitmap }
                .getOrElse {
                    ResourceHelper.getDrawable(context, R.drawable.avatar_loading_fallback_2)
                            .toBitmap(size, size, Bitmap.Config.ARGB_8888)
                }
        return bitmap
    }
}
