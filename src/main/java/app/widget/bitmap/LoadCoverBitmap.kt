/*
 * Loads a size×size cover from the URL through Glide, using the memory cache and full disk
 * caching, with a RoundedCornersTransform built from context.dp(10). Any failure is replaced by
 * the svg_rnd_925 drawable, so callers always get a bitmap.
 */
package app.widget.bitmap

import resources.ResourceHelper
import android.content.Context
import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import dimen.dp
import io.belvinor.android.box.R
import app.transform.glide.RoundedCornersTransform
import app.glide.AppRequestManager

internal object LoadCoverBitmap {

    suspend internal fun load(appContext: Context, url: String, size: Int): Bitmap {
        val context = appContext
        val futureTask = (Glide.with(appContext) as AppRequestManager)
                .asBitmapRequest()
                .applySkipMemoryCache(false)
                .applyDiskCacheStrategy(DiskCacheStrategy.ALL)
                .loadString(url)
                .applyBitmapTransform(RoundedCornersTransform(context.dp(10)))
                .submit(size, size)
        // The cast is inside runCatching too, so a null or non-Bitmap result from get() also leads
        // to the placeholder.
        val bitmap = kotlin.runCatching { futureTask.get() as Bitmap }
                .getOrElse {
                    // The placeholder is rasterised in ARGB_8888 at size×size, matching the
                    // dimensions requested from Glide.
                    ResourceHelper.getDrawable(context, R.drawable.svg_rnd_925)
                            .toBitmap(size, size, Bitmap.Config.ARGB_8888)
                }
        return bitmap
    }
}
