package sign.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ImageBitmap
import app.compose.components.widgetBitmapPreview

/**
 * Stored as a single lambda value, so every caller shares one instance.
 */
public object SignSettingLambda {
    /** Shows the rendered widget bitmap with the preview's default modifier. */
    public val bitmapPreview: @Composable (ImageBitmap) -> Unit = { imageBitmap ->
        widgetBitmapPreview(bitmap = imageBitmap)
    }
}
