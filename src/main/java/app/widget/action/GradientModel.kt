/*
 * Implements a Glide transformation that copies the source bitmap into a pooled ARGB_8888 bitmap
 * of the output size and paints a vertical linear gradient band over it, at the bottom or at the
 * top. computeId builds the cache key from the class name and all three parameters, so differently
 * configured instances never share cached results.
 */
package app.widget.action

import android.graphics.Bitmap
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import app.transform.glide.SignedTransformation
import app.ui.helpers.createCanvas
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool

class GradientModel(
    private val gradientStart: Float? = null,
    private val gradientColors: List<Int>,
    private val fromBottom: Boolean = true
) : SignedTransformation() {
    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        val result = pool[outWidth, outHeight, Bitmap.Config.ARGB_8888]
        val canvas = createCanvas(result, "get(...)", result)
        canvas.drawBitmap(toTransform, 0.0f, 0.0f, null)
        val paint = Paint()
        // With fromBottom, the band runs from outHeight - gradientStart to the bottom (height 400
        // and start 100 give 300..400), or over the full height when gradientStart is null.
        // Otherwise it runs from 0 down to gradientStart, which is an empty 0..0 band when
        // gradientStart is null.
        val rect = RectF(
            0.0f,
            if (gradientStart == null || !fromBottom) 0.0f else outHeight - gradientStart,
            outWidth.toFloat(),
            if (fromBottom) outHeight.toFloat() else (gradientStart ?: 0.0f)
        )
        // Null positions spread the colors evenly from rect.top to rect.bottom.
        paint.shader = LinearGradient(
            0.0f, rect.top, 0.0f, rect.bottom, gradientColors.toIntArray(),
            null, Shader.TileMode.CLAMP
        )
        canvas.drawRect(rect, paint)
        return result
    }

    override fun computeId(): String {
        return GradientModel::class.java.name + gradientColors + gradientStart + fromBottom
    }


}
