/*
 * Returns a composable box content that fills its box with one solid color, clipped to a circle.
 * The result is meant to be passed as the content slot of a selector item.
 */
package app.compose.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter

/**
 * The image has no content description, so accessibility services treat the swatch as decorative.
 */
internal fun CircleColorSelectorItemContent(color: Color): @Composable BoxScope.() -> Unit {

    return {
        Image(
            painter = ColorPainter(color),
            contentDescription = null,
            modifier = Modifier
                .clip(shape = CircleShape)
                .fillMaxSize()
        )
    }
}
