/*
 * Builds a modifier that draws a 2.5 dp border, rounded by 14 dp, filled with a horizontal
 * gradient over the colors given at construction.
 */
package app.actions.lambda

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class BrushFactory(private val colors: List<Color>) {
    /**
     * A member extension, so it can only be called where a BrushFactory is in scope as receiver,
     * for example inside with(factory).
     */
    fun Modifier.customGradientBorder(): Modifier = composed {
        border(
            width = 2.5f.dp,
            brush = Brush.horizontalGradient(colors),
            shape = RoundedCornerShape(14.dp)
        )
    }
}
