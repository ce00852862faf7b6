/*
 * Gives ImageHelper the bitmap with "png", suspending on DialogHelper.await for a nullable string.
 */
package app.folder.coroutine

import android.graphics.Bitmap
import app.explore3.ImageHelper
import app.ui.helpers2.DialogHelper

suspend fun Bitmap.saveToPng(): String? = DialogHelper.await(ImageHelper.compressBitmapToFile(this, "png"), 1)
