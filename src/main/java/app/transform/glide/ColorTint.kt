/*
 * Recolours a bitmap with one colour taken from an app resource while keeping its shape. The input
 * is copied into a pooled bitmap of the same size, and then the colour is painted over it with
 * SRC_ATOP. outWidth and outHeight are ignored.
 */
package app.transform.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool

class ColorTint(context: Context): SignedTransformation() {
    /**
     * The colour is resolved once at construction and is part of computeId.
     */
    val tintColor = ContextCompat.getColor(context, 2131099735)

    override fun computeId(): String {
        return javaClass.name + tintColor
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val currentBitmap = pool.get(toTransform.width, toTransform.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(currentBitmap)
        canvas.drawBitmap(toTransform, 0f, 0f, null)
        // SRC_ATOP keeps the destination alpha, so transparent areas stay transparent and only
        // visible pixels take the tint.
        canvas.drawColor(tintColor, PorterDuff.Mode.SRC_ATOP)
        return currentBitmap
    }
}
