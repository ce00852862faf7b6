/*
 * Cuts a square from the top-left of a non-square bitmap, with side equal to its shorter
 * dimension. A square input is returned as it is, and outWidth and outHeight are not used.
 * computeId is only the class name, so every instance shares one cache key.
 */
package app.transform.glide

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool

class SquareCrop: SignedTransformation() {
    override fun computeId(): String {
        return javaClass.name
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        if (toTransform.width == toTransform.height) {
            return toTransform
        }
        var length = toTransform.width
        val height = toTransform.height
        if (length > height) {
            length = height
        }
        val squareBitmap = pool.get(length, length, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(squareBitmap)
        val paint = Paint()
        paint.isAntiAlias = true
        // 创建渲染器，让原图显示在方形图片中
        paint.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        // 将原图渲染到方形图片上
        val rectF = RectF(0.0F, 0.0F, canvas.width.toFloat(), canvas.width.toFloat())
        // The shader is not translated, so the square shows input pixels starting at (0,0). A
        // 300x200 input yields its columns 0–199, not a centred crop.
        canvas.drawRect(rectF, paint)
        return squareBitmap
    }
}
