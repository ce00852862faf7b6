/*
 * Shows a widget preview bitmap clipped to 20-unit rounded corners, with a box size chosen by
 * widget family.
 */
package app.compose.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.language.ui.UiHelpers

internal class WidgetPreviewImage(val widgetFamily: String, val bitmap: ImageBitmap) {
    @Composable
    operator fun invoke() {
        // FillWidth keeps the bitmap's aspect ratio and matches its width to the box.
        val contentScale = ContentScale.FillWidth
        // Only the exact string "small" gives a 155 by 155 dp box; any other value gives 329 dp
        // wide by 155 dp tall.
        val modifier = UiHelpers.clipToRoundedCorners(
            Modifier.size(
                width = if (widgetFamily == "small") 155.dp else 329.dp,
                height = 155.dp
            ), 20
        )
        
        Image(
            bitmap = bitmap,
            contentDescription = null,
            contentScale = contentScale,
            modifier = modifier
        )
    }
}
