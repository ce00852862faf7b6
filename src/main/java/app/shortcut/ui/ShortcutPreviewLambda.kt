/*
 * Wraps the bitmap preview composable in an object whose invoke operator lets it be called like a
 * composable function.
 */
package app.shortcut.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ImageBitmap
import app.compose.components.widgetBitmapPreview

object ShortcutPreviewLambda {
    @Composable
    operator fun invoke(bitmap: ImageBitmap) {
        widgetBitmapPreview(bitmap = bitmap)
    }
}
