/*
 * Centre-crops the source, measures a fully transparent margin, and copies only the inner content
 * into a smaller bitmap clipped to rounded corners. The id joins the class name with radius. The
 * margin is found by sampling the diagonal from the top-left pixel, and the same width is then
 * removed from all four sides.
 */
package app.image.transform

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import androidx.core.graphics.withClip
import bitmaptransform.BaseBitmapTransformation
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.TransformationUtils

class TrimmedRoundedCorners(private val radius: Float): BaseBitmapTransformation() {
    private val ID = "${TrimmedRoundedCorners::class.java.name}$radius"
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

    override fun getId(): String = ID

    override fun transform(pool: BitmapPool, toTransform: Bitmap, w: Int, h: Int): Bitmap {
        val input = TransformationUtils.centerCrop(pool, toTransform, w, h)
        val (inputWidth, inputHeight) = input.width to input.height

        // 计算透明边界
        var borderSize = 0
        // The loop steps along (b,b) while the pixel alpha is 0 and stops before the margin
        // reaches half the smaller side. In a 100×100 crop it can reach at most 49; if (0,0) to
        // (4,4) are transparent and (5,5) is not, it ends at 5.
        while ((borderSize + 1) * 2 < minOf(inputWidth, inputHeight) &&
            Color.alpha(input.getPixel(borderSize.coerceAtMost(inputWidth), borderSize.coerceAtMost(inputHeight))) == 0) {
            borderSize++
        }
        // 内容区域尺寸
        val (contentWidth, contentHeight) = w - borderSize * 2 to h - borderSize * 2
        // 圆角路径
        val clipPath = Path().apply {
            // Here the corner radii are fractions of the content size, not of w and h.
            addRoundRect(
                RectF(0f, 0f, contentWidth.toFloat(), contentHeight.toFloat()),
                contentWidth * radius,
                contentHeight * radius,
                Path.Direction.CCW
            )
        }
        // 绘制结果
        return pool.get(contentWidth, contentHeight, Bitmap.Config.ARGB_8888).also { result ->
            Canvas(result).withClip(clipPath) {
                // The inset source rect maps one to one onto the content rect; the paint applies
                // anti-aliasing and bitmap filtering.
                drawBitmap(
                    input,
                    Rect(borderSize, borderSize, inputWidth - borderSize, inputHeight - borderSize),
                    Rect(0, 0, contentWidth, contentHeight),
                    paint
                )
            }
        }
    }
}
