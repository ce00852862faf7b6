/*
 * Loads an image through Glide as a bitmap with a two-colour gradient transform, suspending the
 * caller until a result exists. The builder is cast to AppRequestManager to reach its apply
 * helpers. Memory and disk caching stay enabled, and the submitted future is read at once. Any
 * exception from that read is replaced by a placeholder drawable drawn at width by height.
 */
package app.coroutine4

import io.belvinor.android.box.R
import android.content.Context
import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import app.widget.action.GradientModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.glide.AppRequestManager
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import util.ResourceHelper

/**
 * width and height only size the placeholder bitmap; the Glide request itself gets no target size
 * here.
 */
suspend fun loadGradientIcon(
    context: Context,
    model: String,
    fallbackResId: Int,
    width: Int,
    height: Int
): Bitmap {
    // The continuation is resumed only after get() returns, so the wait happens in that blocking
    // call and not through a callback.
    return suspendCoroutine { continuation ->
        continuation.resume(
            (Glide.with(context) as AppRequestManager).asBitmapRequest()
                .applySkipMemoryCache(false)
                .applyDiskCacheStrategy(DiskCacheStrategy.ALL)
                .loadObject(
                    if (model.length <= 0) {
                        // An empty model string (length 0) loads fallbackResId instead, so ""
                        // never reaches Glide as a path.
                        fallbackResId
                    } else {
                        model
                    }
                )
                .applyBitmapTransform(
                    GradientModel(
                        null,
                        listOf(
                            ResourceHelper.getColor(context, 2131100793),
                            ContextCompat.getColor(context, 2131099734)
                        ),
                        true
                    )
                )
                .submit()
                .runCatching {
                    get() as Bitmap
                }.getOrElse {
                    // Loading failed: draw the placeholder drawable at the requested size
                    ResourceHelper.getDrawable(
                        context,
                        R.drawable.shape_rounded_10_image_placehold
                    ).toBitmap(
                        width,
                        height,
                        Bitmap.Config.ARGB_8888
                    )
                }
        )
    }
}
