/*
 * Returns the whole bitmap rotated by rotation degrees, with filtering. With mirror set, the
 * horizontal flip is applied after the rotation, along the result's x axis.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.Matrix

fun rotateBitmap(bitmap: Bitmap, rotation: Float, mirror: Boolean = false): Bitmap =
    Bitmap.createBitmap(
        bitmap, 0, 0, bitmap.width, bitmap.height,
        Matrix().apply {
            setRotate(rotation)
            if (mirror) {
                postScale(-1f, 1f)
            }
        }, true
    )
