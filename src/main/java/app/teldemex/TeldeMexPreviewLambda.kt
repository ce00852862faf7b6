/*
 * Holds a composable lambda that hands its ImageBitmap argument to widgetBitmapPreview for
 * display.
 */
package app.teldemex

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ImageBitmap
import app.compose.components.widgetBitmapPreview

internal val TeldeMexPreviewLambda: @Composable (ImageBitmap) -> Unit = {
    widgetBitmapPreview(bitmap = it)
}
