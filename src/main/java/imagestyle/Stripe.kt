package imagestyle

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest
import kotlin.math.cos
import kotlin.math.sin

/**
 * Glide transformation that lays a linear gradient through the [palette] colours over the loaded
 * bitmap, running across it at [angle] degrees from the horizontal (the sentence widget's card
 * background); the colours' own alpha decides how much of the picture shows through. A palette of
 * fewer than two colours leaves the bitmap as it is.
 */
class Stripe(val palette: List<Int>, val angle: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        if (palette.size < 2) return toTransform
        val width = toTransform.width
        val height = toTransform.height
        val config = toTransform.config ?: Bitmap.Config.ARGB_8888
        val result = pool.get(width, height, config)
        val canvas = Canvas(result)
        canvas.drawBitmap(toTransform, 0f, 0f, null)
        // The gradient line goes through the centre at the given angle and spans the bitmap.
        val radians = Math.toRadians(angle.toDouble())
        val halfX = (cos(radians) * width / 2).toFloat()
        val halfY = (sin(radians) * height / 2).toFloat()
        val cx = width / 2f
        val cy = height / 2f
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = LinearGradient(
            cx - halfX, cy - halfY, cx + halfX, cy + halfY,
            palette.toIntArray(), null, Shader.TileMode.CLAMP
        )
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("$ID$angle${palette.joinToString(",")}".toByteArray(Charsets.UTF_8))
    }

    override fun equals(other: Any?): Boolean = other is Stripe && other.palette == palette && other.angle == angle

    override fun hashCode(): Int = (ID.hashCode() * 31 + palette.hashCode()) * 31 + angle

    private companion object {
        const val ID = "imagestyle.Stripe"
    }
}
