package transform

import android.graphics.Bitmap
import app.explore3.fastBlur
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Glide transformation that stack-blurs the loaded bitmap by [radius] px (kept to the 1..254 the
 * stack blur takes), e.g. the blurred poster behind the movie calendar widget. An interrupted blur
 * keeps the bitmap as it was.
 */
class BlurTransform(val radius: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        fastBlur(radius.coerceIn(1, 254), toTransform) ?: toTransform

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("$ID$radius".toByteArray(Charsets.UTF_8))
    }

    override fun equals(other: Any?): Boolean = other is BlurTransform && other.radius == radius

    override fun hashCode(): Int = ID.hashCode() * 31 + radius

    private companion object {
        const val ID = "transform.BlurTransform"
    }
}
