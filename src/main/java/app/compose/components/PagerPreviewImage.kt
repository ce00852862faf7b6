/*
 * Returns a composable that shows a preview bitmap at a fixed size chosen by sizeKey. The bitmap
 * is scaled to fill that width and clipped through UiHelpers with the value 20.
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

internal fun PagerPreviewImage(
    sizeKey: String,
    bitmap: ImageBitmap
): @Composable () -> Unit {
    return {
        // "small" gives 155 x 155 dp and "large" gives 329 x 345 dp. Any other key, including an
        // unknown one, gives 329 x 155 dp.
        var sizeModifier = Modifier.size(
            width = when (sizeKey) {
                "small" -> 155.dp
                else -> 329.dp
            }, height = when (sizeKey) {
                "large" -> 345.dp
                else -> 155.dp
            },
        )
        Image(
            bitmap = bitmap,
            contentDescription = null,
            modifier = UiHelpers.clipToRoundedCorners(sizeModifier, 20),
            contentScale = ContentScale.FillWidth
        )
    }
}
