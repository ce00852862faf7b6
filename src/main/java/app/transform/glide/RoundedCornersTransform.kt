/*
 * Makes a rounded-corner version of a bitmap. The input is centre-cropped to the requested size,
 * optionally backed by a corner path filled with borderColor, and then drawn through a
 * BitmapShader inside a second path inset by margin. Both paths use CornerPathBuilder.ALL_CORNERS
 * with the same radius.
 */
package app.transform.glide

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import app.shape.CornerPathBuilder
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.TransformationUtils

class RoundedCornersTransform(val radius: Float, val margin: Int = 0, val borderColor: Int = Color.WHITE): SignedTransformation() {
    val option = CornerPathBuilder.ALL_CORNERS

    /**
     * The defaults form callers use, radius in whole pixels: [defaults] with 4 set keeps the margin
     * at 0 and with 8 set keeps the border white; its other bits change nothing.
     */
    constructor(radius: Int, margin: Int, borderColor: Int, defaults: Int) : this(
        radius.toFloat(),
        if (defaults and 4 != 0) 0 else margin,
        if (defaults and 8 != 0) Color.WHITE else borderColor,
    )

    override fun computeId(): String {
        // All four settings are concatenated, so each one feeds the cache key.
        return javaClass.name + radius + option + margin + borderColor
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val source = if (toTransform.width == outWidth && toTransform.height == outHeight) {
            toTransform
        } else {
            TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)
        }

        // Unlike the circular transform, the output here is always exactly outWidth by outHeight.
        val currentBitmap = pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(currentBitmap)
        val width = canvas.width
        val height = canvas.height

        val radius = radius

        // With margin > 0, the whole canvas is first filled with the border shape, and the image
        // shape is inset by margin on every side. For a 100x100 output with margin 4, the image
        // occupies (4,4)–(96,96). The shader is not shifted, so the image is not scaled; instead,
        // its outer strip margin pixels wide is covered by the border.
        if (margin > 0) {
            // 画边线
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.color = borderColor
            // 左、上、右、下
            canvas.drawPath(option.buildPath(Rect(0, 0, width, height),  radius), paint)
        }
        val paint2 = Paint()
        paint2.isAntiAlias = true
        paint2.shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        // 左、上、右、下
        canvas.drawPath(option.buildPath(Rect(margin, margin, width - margin, height - margin),  radius), paint2)
        return currentBitmap

    }
}
