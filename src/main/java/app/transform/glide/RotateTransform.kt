/*
 * Applies DateUtils.processBitmapParallel with degrees to the input, then centre-crops the result
 * to the requested size. If that call throws an Exception or OutOfMemoryError, the untouched input
 * is used instead.
 */
package app.transform.glide

import android.graphics.Bitmap
import app.logging.DateUtils
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.TransformationUtils

class RotateTransform(val degrees: Int): SignedTransformation() {
    override fun computeId(): String {
        return javaClass.name + degrees
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val rotatedBitmap = try {
            DateUtils.processBitmapParallel(degrees, toTransform)
        } catch (e: OutOfMemoryError) {
            // The input is used unchanged after a collection request. Errors other than
            // OutOfMemoryError still propagate.
            System.gc()
            toTransform
        } catch (e: Exception) {
            toTransform
        }
        // A result already sized outWidth by outHeight is returned as is; otherwise it is
        // centre-cropped. This crop also applies to the input when it stands in after a failure.
        val source = rotatedBitmap?.let {
            if (it.width == outWidth && it.height == outHeight) {
                it
            } else {
                TransformationUtils.centerCrop(pool, it, outWidth, outHeight)
            }
        }
        // Only a null from processBitmapParallel reaches this fallback, and then the input is
        // returned without cropping.
        return source ?: toTransform
    }
}
