/*
 * Provides a modifier that draws a 1 dp border with a horizontal gradient between two fixed RGB
 * colors, rounded by 12 dp.
 */
package app.actions.lambda

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object GradientBorder {
    /**
     * Unlike BrushFactory, the colors are hard-coded, so every use looks the same.
     */
    fun Modifier.gradientBorder(): Modifier = composed {
        border(
            width = 1.dp,
            brush = Brush.horizontalGradient(listOf(Color(255, 133, 94), Color(255, 171, 113))),
            shape = RoundedCornerShape(12.dp)
        )
    }
}
