/*
 * Makes a circular crop of a bitmap for Glide. The input is centre-cropped to a square and drawn
 * as a circle through a BitmapShader onto a pooled ARGB_8888 bitmap. When borderWidth is positive,
 * a full circle in borderColor is painted first, so a ring borderWidth pixels wide shows around
 * the image.
 */
package app.transform.glide

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.TransformationUtils

class BitmapTransform(val borderWidth: Int = 1, val borderColor: Int = Color.WHITE): SignedTransformation() {
    /**
     * The key folds in both borderColor and borderWidth after the class name.
     */
    override fun computeId(): String {
        return javaClass.name + borderColor + borderWidth
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // The side is the requested size when the target is a non-zero square, otherwise the
        // input's shorter side. A 200x100 target with a 300x400 input gives 300, so the output
        // need not match outWidth by outHeight.
        var length = outWidth
        if (outWidth != outHeight || outWidth == 0) {
            length = toTransform.width
            val height = toTransform.height
            if (length > height) {
                length = height
            }
        }
        val source = if (toTransform.width == length && toTransform.height == length) {
            toTransform
        } else {
            TransformationUtils.centerCrop(pool, toTransform, length, length)
        }
        val circleBitmap = pool.get(length, length, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(circleBitmap)
        // center is both the circle centre and the outer radius, while the image uses center −
        // borderWidth. With side 100 and borderWidth 3, the ring covers radii 47 to 50.
        val center = canvas.width / 2
        if (borderWidth > 0) {
            // 创建圆形环境画笔（给图片添加边框）
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.color = borderColor
            canvas.drawCircle(center.toFloat(), center.toFloat(), center.toFloat(), paint)
        }
        // 创建圆形资源 - 原图 画笔(原图显示在圆形环境中)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // 创建圆形渲染器，让原图显示在圆形图片中
        paint.shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)

        // 将原图渲染到圆形图片上
        canvas.drawCircle(center.toFloat(), center.toFloat(), (center - borderWidth).toFloat(), paint)
        return circleBitmap
    }
}
