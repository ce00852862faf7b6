/*
 * A composable that shows the given ImageBitmap as a widget preview through widgetBitmapPreview.
 */
package app.distance

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ImageBitmap
import app.compose.components.widgetBitmapPreview

internal val DistanceSettingPreviewLambda: @Composable (ImageBitmap) -> Unit = { image ->
    widgetBitmapPreview(bitmap = image)
}
