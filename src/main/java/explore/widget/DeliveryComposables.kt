package explore.widget

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ImageBitmap
import app.compose.components.widgetBitmapPreview

object DeliveryComposables {

    /**
     * Every page of the pager renders its preview bitmap through this shared lambda.
     */
    val bitmapPreview: @Composable (ImageBitmap) -> Unit = {
        widgetBitmapPreview(bitmap = it)
    }

    // The delivery widget adds nothing to the setting column.
    val widgetSettingPreview: @Composable ColumnScope.() -> Unit = {}
}
