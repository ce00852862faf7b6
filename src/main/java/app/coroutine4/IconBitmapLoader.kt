/*
 * Loads an image through Glide as a plain bitmap for a coroutine, reading the submitted future
 * directly. If that read throws, it falls back to a placeholder drawable drawn at width by height.
 */
package app.coroutine4

import io.belvinor.android.box.R
import android.content.Context
import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.glide.AppRequestManager
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import util.ResourceHelper

suspend fun loadIconBitmap(
    context: Context,
    model: String,
    width: Int,
    height: Int
): Bitmap {
    // This follows the same flow as loadGradientIcon but applies no transform, and an empty model
    // loads a fixed resource id. A result that is not a Bitmap also ends in getOrElse, because the
    // cast throws inside runCatching.
    return suspendCoroutine { continuation ->
        continuation.resume(
            (Glide.with(context) as AppRequestManager).asBitmapRequest()
                .applySkipMemoryCache(false)
                .applyDiskCacheStrategy(DiskCacheStrategy.ALL)
                .loadObject(if (model.length <= 0) 2131232508 else model)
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
