/*
 * Copies the source bitmap into a new w×h bitmap, stretches a drawable mask resource over the
 * whole area, then fills the full area with a resource colour. The id joins the class name with
 * opacity.
 */
package app.image.transform

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import app.sentry.AppContextHolder
import bitmaptransform.BaseBitmapTransformation
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import common.ResourceHelper
import io.belvinor.android.box.R

class OverlayTransform(private val opacity: Float?): BaseBitmapTransformation() {
    override fun getId(): String = OverlayTransform::class.java.name + opacity

    override fun transform(pool: BitmapPool, toTransform: Bitmap, w: Int, h: Int): Bitmap {
        val result = pool.get(w, h, Bitmap.Config.ARGB_8888)
        Canvas(result).apply {
            // The source is drawn at its own size with no scaling, so a larger source is cut off
            // at w×h and a smaller one leaves the rest transparent.
            drawBitmap(toTransform, 0f, 0f, null)
            val overlayBorder = RectF(0f, 0f, w.toFloat(), h.toFloat())
            Paint().apply {
                // A null source rect takes the whole decoded mask and scales it into the w×h
                // destination; this draw passes no paint.
                drawBitmap(
                    BitmapFactory.decodeResource(AppContextHolder.context.resources, R.drawable.ic_ant_design__mask_filled),
                    null,
                    Rect(0, 0, w, h),
                    null
                )
                // This Paint is used only for the final rectangle, which covers the entire output
                // in its default fill style.
                color = ResourceHelper.getColor(AppContextHolder.context, R.color.android_dark_c1)
                drawRect(overlayBorder, this)
            }
        }
        return result
    }
}
