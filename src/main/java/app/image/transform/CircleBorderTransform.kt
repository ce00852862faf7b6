/*
 * Crops the source bitmap to the target size and paints it as a filled circle, then strokes a
 * white ring over the circle's edge. The id joins the class name with borderWidth, so transforms
 * that differ only in width get different ids.
 */
package app.image.transform

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Shader
import bitmaptransform.BaseBitmapTransformation
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.TransformationUtils

class CircleBorderTransform(private val borderWidth: Float): BaseBitmapTransformation() {
    private val fillPaint: Paint
    private val strokePaint: Paint

    init {
        fillPaint = Paint().apply{
            isAntiAlias = true
            isDither = true
        }
        strokePaint = Paint().apply {
            isAntiAlias = true
            isDither = true
            style = Paint.Style.STROKE
            strokeWidth = borderWidth
            color = Color.WHITE
        }
    }

    override fun getId(): String = CircleBorderTransform::class.java.name + borderWidth

    override fun transform(pool: BitmapPool, toTransform: Bitmap, width: Int, height: Int): Bitmap {
        val avatar = TransformationUtils.centerCrop(pool, toTransform, width, height)
        return pool.get(width, height, Bitmap.Config.ARGB_8888).also { result ->
            Canvas(result).apply {
                // The shader is replaced on the shared fillPaint on every call, so the paint
                // always points at the latest cropped bitmap.
                fillPaint.shader = BitmapShader(avatar, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
                // Both the centre and the radius come from the cropped width only, so for a
                // 100-pixel-wide crop the circle is centred at (50,50) with radius 50 even when
                // the height differs.
                val center = avatar.width / 2f
                drawCircle(center, center, center, fillPaint)
                // A stroke straddles its path, so pulling the radius in by half the width keeps
                // the ring inside the fill: with borderWidth 4 and centre 50 the ring spans radii
                // 46 to 50.
                drawCircle(center, center, center - borderWidth / 2, strokePaint)
            }
        }
    }
}
