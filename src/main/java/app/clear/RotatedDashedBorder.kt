package app.clear

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

/**
 * A rounded dashed border whose dashes run around the edge without end (the limit banner of the
 * lifetime VIP page): dashes of [trailLength] with gaps of [gapLength], [strokeWidth] wide, on
 * corners of [radius]. One full dash-and-gap step takes a second.
 */
fun Modifier.rotatedDashedBorder(
    strokeWidth: Dp,
    color: Color,
    radius: Dp,
    trailLength: Dp,
    gapLength: Dp,
): Modifier = composed {
    val transition = rememberInfiniteTransition(label = "rotatedDashedBorder")
    val progress by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(durationMillis = 1000, easing = LinearEasing)),
        label = "rotatedDashedBorderPhase",
    )
    drawBehind {
        val stroke = strokeWidth.toPx()
        val dash = trailLength.toPx()
        val gap = gapLength.toPx()
        // The stroke is centred on the outline, so the rectangle is inset by half a stroke to
        // keep the whole line inside the bounds.
        drawRoundRect(
            color = color,
            topLeft = Offset(stroke / 2, stroke / 2),
            size = Size(size.width - stroke, size.height - stroke),
            cornerRadius = CornerRadius(radius.toPx()),
            style = Stroke(
                width = stroke,
                pathEffect = PathEffect.dashPathEffect(floatArrayOf(dash, gap), -progress * (dash + gap)),
            ),
        )
    }
}
