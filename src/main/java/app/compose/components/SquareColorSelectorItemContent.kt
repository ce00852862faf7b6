/*
 * Fills the enclosing BoxScope with a single solid color painted by ColorPainter.
 */
package app.compose.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.Color

class SquareColorSelectorItemContent(private val color: Color) {
    @Composable
    operator fun BoxScope.invoke() {
        // A null content description leaves the image without an accessibility label, so it is
        // treated as decorative.
        Image(
            painter = ColorPainter(color = color),
            contentDescription = null,
            modifier = Modifier.fillMaxSize()
        )
    }
}
