/*
 * Centre-crops the source to w×h and copies it into a new bitmap through a rounded-rectangle clip.
 * Corner radii are fractions of the size: w=200, h=100 and radius 0.1 give 20×10 elliptical
 * corners.
 */
package app.image.transform

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import androidx.core.graphics.withClip
import bitmaptransform.BaseBitmapTransformation
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.TransformationUtils

class RoundedCorners2(private val radius: Float): BaseBitmapTransformation() {
    private val ID = "${RoundedCorners2::class.java.name}$radius"

    override fun getId(): String = ID

    override fun transform(pool: BitmapPool, toTransform: Bitmap, w: Int, h: Int): Bitmap {
        val input = TransformationUtils.centerCrop(pool, toTransform, w, h)
        val clipPath = Path().apply {
            addRoundRect(
                RectF(0f, 0f, w.toFloat(), h.toFloat()),
                w * radius,
                h * radius,
                Path.Direction.CCW
            )
        }
        return pool.get(w, h, Bitmap.Config.ARGB_8888).also { result ->
            Canvas(result).withClip(clipPath) {
                // Source and destination rects are the same w×h area, so the cropped pixels are
                // copied one to one with no scaling.
                drawBitmap(input, Rect(0, 0, w, h), Rect(0, 0, w, h), null)
            }
        }
    }
}
