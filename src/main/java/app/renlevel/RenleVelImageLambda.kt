package app.renlevel

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.ImageBitmap

import app.compose.components.widgetBitmapPreview

/**
 * Draws a widget bitmap preview with no modifier.
 */
object RenleVelImageLambda : (ImageBitmap, Composer, Int) -> Unit {

    override fun invoke(
        bitmap: ImageBitmap,
        composer: Composer,
        changed: Int
    ) {
        // The first argument is null, so the bitmap's change bits move up one 3-bit slot and are
        // masked; changed 15 gives 120 and 112, which is 112.
        widgetBitmapPreview(null, bitmap, composer, changed shl 3 and 112, 1)
    }

}
