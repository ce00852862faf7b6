package app.drink

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ImageBitmap
import app.compose.components.widgetBitmapPreview

/**
 * Lets a Composable bitmap preview be passed where a lambda-shaped value is expected.
 */
object BitmapPreviewLambda {
    // One shared instance (ComposableSingletons' content lambda wraps it).
    val instance: @Composable (ImageBitmap) -> Unit = { bitmap ->
        widgetBitmapPreview(bitmap = bitmap)
    }
}
