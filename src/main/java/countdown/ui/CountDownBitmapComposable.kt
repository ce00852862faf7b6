/*
 * Composable entry point, called as CountDownBitmapComposable(bitmap), that shows the bitmap
 * through widgetBitmapPreview.
 */
package countdown.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ImageBitmap
import app.compose.components.widgetBitmapPreview

object CountDownBitmapComposable {
    @Composable
    operator fun invoke(bitmap: ImageBitmap) = widgetBitmapPreview(bitmap = bitmap)
}
