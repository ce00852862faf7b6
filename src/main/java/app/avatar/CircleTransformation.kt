/*
 * Crops a bitmap to a circle on a new square ARGB_8888 bitmap. It first walks the diagonal from
 * the top-left corner to count fully transparent pixels, and uses that count as a margin trimmed
 * from every edge. It then paints a filled circle as a mask and draws the trimmed source over it
 * with SRC_IN, so only pixels inside the circle remain.
 */
package app.avatar

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import sizing.ComposeUiHelperM
import app.bluetooth.ui2.EntityInsertionAdapter2

class CircleTransformation : EntityInsertionAdapter2 {
    @JvmField
    val cacheKey: String = CircleTransformation::class.java.name

    override fun transform(toTransform: Bitmap, pool: ComposeUiHelperM): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        var marginX = 0
        var marginY = 0
        // The output side is the shorter edge; a 200x300 source gives a 200x200 result with radius
        // 100.
        val imageSize = Math.min(toTransform.width, toTransform.height)
        // Both coordinates equal i here because i stays below both width and height. Three
        // transparent diagonal pixels on a 200x300 source give a source rect of (3,3,197,297).
        for (i in 0 until imageSize) { val x = if(i <= toTransform.width) i else toTransform.width; val y = if(i <= toTransform.height) i else toTransform.height
            if (Color.alpha(toTransform.getPixel(x, y)) != 0) {
                break
            }
            marginY++; marginX++
        }
        val radius = imageSize / 2.0f
        val canvasBitmap = Bitmap.createBitmap(imageSize, imageSize, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(canvasBitmap)
        canvas.drawCircle(radius, radius, radius, paint)
        // The circle must be drawn before this mode is set: SRC_IN keeps source pixels only where
        // the destination already has alpha.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        val oldRect = Rect(marginX, marginY, toTransform.width - marginX, toTransform.height - marginY)
        val newRect = Rect(0, 0, imageSize, imageSize)
        // The trimmed source is scaled into the full square, so a non-square source is stretched
        // rather than cropped.
        canvas.drawBitmap(toTransform, oldRect, newRect, paint)
        return canvasBitmap
    }

    override fun getCacheKey() = cacheKey

    override fun equals(other: Any?) = false

    override fun hashCode() = CircleTransformation::class.java.hashCode()
}
