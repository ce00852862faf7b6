/*
 * Draws a preloaded widget preview bitmap, sized by the item's widget family and clipped with
 * clipToRoundedCorners(20).
 */
package app.compose.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.language.ui.clipToRoundedCorners
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import io.belvinor.android.box.data.ExploreItemData

class WidgetPreviewImage2(
    private val item: ExploreItemData<*>,
    private val bitmap: ImageBitmap,
) {


    @Composable
    operator fun invoke() {
        // A widgetFamily of "small" gives a 155 by 155dp square, and any other value gives a 329
        // by 155dp box; FillWidth scales the bitmap to that width, keeping its aspect ratio.
        Image(
            bitmap = bitmap,
            contentDescription = null,
            modifier = Modifier
                .size(
                    width = if (item.widgetFamily == "small") 155.dp else 329.dp,
                    height = 155.dp
                )
                .clipToRoundedCorners(20),
            contentScale = ContentScale.FillWidth
        )
    }
}
