/*
 * Composable wrapper that passes the given ImageBitmap straight to widgetBitmapPreview.
 */
package app.birth

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ImageBitmap
import app.compose.components.widgetBitmapPreview

object BirthPreviewBitmapLambda {

    @Composable
    operator fun invoke(it: ImageBitmap) {
        widgetBitmapPreview(bitmap = it)
    }

}
