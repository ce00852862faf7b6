/*
 * Provides a modifier that paints a horizontal gradient between two color resources and rounds
 * only the bottom corners by 12 dp.
 */
package app.actions.lambda

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

object GradientBackground {
    fun Modifier.gradientBackground(): Modifier = composed {
        // colorResource may only run inside a composition, which is why the body is wrapped in
        // composed.
        val color = colorResource(id = 2131099943)
        val color2 = colorResource(id = 2131099938)
        background(
            brush = Brush.horizontalGradient(
                colorStops = *arrayOf(
                    0.0f to color,
                    1.0f to color2
                )
            ),
            shape = RoundedCornerShape(bottomStart = 12.dp, bottomEnd = 12.dp)
        )
    }
}
