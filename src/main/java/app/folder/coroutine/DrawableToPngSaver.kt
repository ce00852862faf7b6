package app.folder.coroutine

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import app.explore3.ImageHelper
import app.ui.helpers2.DialogHelper

/** Renders the drawable onto a 100x100 bitmap and encodes it as PNG. */
suspend fun Drawable.saveToPng(): String? {
    val bmp = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bmp)
    // Overwrites the drawable's bounds, and they stay at 100x100 after this call returns.
    setBounds(0, 0, canvas.width, canvas.height)
    draw(canvas)
    // Returns null when the awaited compression yields no path.
    return DialogHelper.await(ImageHelper.compressBitmapToFile(bmp, "png"), 1)
}
