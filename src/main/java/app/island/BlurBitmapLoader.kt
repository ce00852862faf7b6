/*
 * Decodes the source through ImageUtils, then runs it through a center-cropped, transformed Glide
 * bitmap request sized 30 dp square.
 */
package app.island

import android.app.Service
import android.graphics.Bitmap
import app.explore3.ImageUtils
import app.glide.AppRequestManager
import com.bumptech.glide.Glide
import app.transform.glide.BitmapTransform
import util.DimenUtils

/**
 * get() blocks until Glide finishes; any failure is printed and yields null instead of throwing.
 */
suspend fun loadBlurBitmap(source: String, context: Service): Bitmap? {
    val sourceBitmap = ImageUtils.decodeBlurredBitmap(2, source, 0f)
    return (Glide.with(context) as AppRequestManager)
        .asBitmapRequest()
        .loadBitmap(sourceBitmap)
        .applyCenterCrop()
        .transform(*listOf(BitmapTransform(2)).toTypedArray())
        .submit(DimenUtils.dp2px(context, 30), DimenUtils.dp2px(context, 30))
        .runCatching { get() }
        .onFailure { it.printStackTrace() }
        .getOrNull() as Bitmap?
}
