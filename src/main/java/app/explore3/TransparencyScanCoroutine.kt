/*
 * Decodes only the image bounds first to learn its MIME type. Only a PNG or WebP file is then
 * fully decoded and scanned column by column.
 */
package app.explore3

import android.graphics.BitmapFactory
import android.graphics.Color
import app.home.AnalyticsEvent
import common.ResourceHelper
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * For PNG and WebP images, emits true for every pixel that is not fully opaque;
 * always ends by emitting false.
 */
fun scanTransparency(imagePath: String): Flow<Boolean> = flow {
    val options = BitmapFactory.Options()
    options.inJustDecodeBounds = true
    BitmapFactory.decodeFile(imagePath, options)
    val mimeType = options.outMimeType
    ResourceHelper.log(null, MimeTypeMessage(mimeType, 5))
    // outMimeType is null when the header cannot be decoded, and the !! then throws.
    if (mimeType!!.lowercase(Locale.ROOT).contains("png", false)
        || mimeType.lowercase(Locale.ROOT).contains("webp", false)
    ) {
        options.inJustDecodeBounds = false
        val bitmap = BitmapFactory.decodeFile(imagePath, options)
        val width = bitmap.width
        val height = bitmap.height
        // The outer loop runs over columns, with one AnalyticsEvent logged after each column.
        for (x in 0 until width) {
            for (y in 0 until height) {
                // Any alpha below 255 counts, including partial transparency. Example: a 2×2 image
                // with one pixel at alpha 128 emits true once, then the final false.
                if (Color.alpha(bitmap.getPixel(x, y)) != 255) {
                    emit(true)
                }
            }
            ResourceHelper.log(null, AnalyticsEvent(x, 18))
        }
    }
    emit(false)
}
