/*
 * Holds one shared composable lambda that draws an ImageBitmap through widgetBitmapPreview.
 */
package app.widget4

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ImageBitmap
import app.compose.components.widgetBitmapPreview

object BitmapLambda {
    val instance: @Composable (ImageBitmap) -> Unit = { bitmap ->
        widgetBitmapPreview(bitmap = bitmap)
    }
}
