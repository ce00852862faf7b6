/*
 * Hands the bitmap and "png" to ImageHelper, returning DialogHelper's awaited nullable string.
 */
package app.folder.coroutine

import android.graphics.Bitmap
import app.explore3.ImageHelper
import app.ui.helpers2.DialogHelper

suspend fun Bitmap.exportPng(): String? =
    DialogHelper.await(ImageHelper.compressBitmapToFile(this, "png"), 1)
