/*
 * Passes the bitmap to ImageHelper with "png" and awaits DialogHelper's nullable string.
 */
package app.folder.coroutine

import android.graphics.Bitmap
import app.explore3.ImageHelper
import app.ui.helpers2.DialogHelper

suspend fun Bitmap.encodePng(): String? = DialogHelper.await(ImageHelper.compressBitmapToFile(this, "png"), 1)
