/*
 * Draws a circular progress arc, optionally tipped with a triangular arrow, from Compose state
 * values that callers set and onDraw reads on each draw. Angles are held as fractions of a full
 * turn, and start, end and rotation are each multiplied by 360. Each draw rotates the canvas,
 * strokes the arc, rebuilds the arrow path, turns it to the arc's end and paints it, then restores
 * both canvas saves.
 */
package app.refresh

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import kotlin.math.min

internal class ArrowIndicatorPainter : Painter() {
    val colorState: MutableState<Color> = mutableStateOf(Color.Unspecified)
    val alphaState: MutableState<Float> = mutableStateOf(1F)
    val strokeSizeState: MutableState<Dp> = mutableStateOf(5.dp)
    val showArrowState: MutableState<Boolean> = mutableStateOf(false)
    val arrowWidthState: MutableState<Dp> = mutableStateOf(0.dp)
    val arrowHeightState: MutableState<Dp> = mutableStateOf(0.dp)
    val arrowScaleState: MutableState<Float> = mutableStateOf(1f)
    val indicatorOffsetState: MutableState<Dp> = mutableStateOf(0.dp)

    val startAngleState: MutableState<Float> = mutableStateOf(0f)
    val endAngleState: MutableState<Float> = mutableStateOf(0f)
    val rotationState: MutableState<Float> = mutableStateOf(0f)

    /**
     * Reused across frames and reset on every draw; built on first use by the shared factory with
     * even-odd fill.
     */
    private val arrowPath: Path by lazy(ArrowPathFactory.instance)

    override val intrinsicSize: Size
        get() = Size.Unspecified

    /**
     * Keeps the alpha it is given and returns true, so that alpha is applied here through drawArc
     * and drawPath.
     */
    override fun applyAlpha(alpha: Float): Boolean = run { alphaState.value = alpha; true }

    override fun DrawScope.onDraw() {
        val rotation = rotationState.value
        val center = center
        val size = drawContext.size
        drawContext.canvas.save()
        drawContext.transform.rotate(rotation, center)
        // The arc's radius is the offset plus half the stroke, so the stroke's inner edge sits at
        // the offset; for example, a 10dp offset and a 5dp stroke give 12.5dp.
        val indicatorOffset = indicatorOffsetState.value.toPx() + strokeSizeState.value.toPx() / 2f
        val arcRect = Rect(
            size.center.x - indicatorOffset,
            size.center.y - indicatorOffset,
            size.center.x + indicatorOffset,
            size.center.y + indicatorOffset
        )
        // Fractions become degrees, and rotation is added to both ends; for example, start 0.1,
        // end 0.35 and rotation 0.05 give a start of 54 and a sweep of 90.
        val startAngle = 360 * (startAngleState.value + rotationState.value)
        val sweepAngle = 360 * (endAngleState.value + rotationState.value) - startAngle
        drawArc(
            color = colorState.value,
            startAngle = startAngle,
            sweepAngle = sweepAngle,
            useCenter = false,
            topLeft = arcRect.topLeft,
            size = arcRect.size,
            alpha = alphaState.value,
            style = Stroke(
                width = strokeSizeState.value.toPx(),
                cap = StrokeCap.Square
            )
        )
        if (showArrowState.value) {
            with(arrowPath) {
                reset()
                // Triangle whose base lies on the x axis and is scaled by arrowScale, with its
                // apex halfway across at the scaled height.
                moveTo(0f, 0f)
                lineTo(arrowWidthState.value.toPx() * arrowScaleState.value, 0f)
                lineTo(
                    arrowWidthState.value.toPx() * arrowScaleState.value / 2,
                    arrowHeightState.value.toPx() * arrowScaleState.value
                )
                // Moves the triangle so its base is centred on the arc's point at angle zero and
                // shifted down by half the stroke.
                val offset = min(arcRect.width, arcRect.height) / 2f
                val halfArrowWidth = arrowWidthState.value.toPx() * arrowScaleState.value / 2f
                translate(
                    Offset(
                        arcRect.center.x + offset - halfArrowWidth,
                        arcRect.center.y + strokeSizeState.value.toPx() / 2f,
                    )
                )
                close()
            }
            drawContext.canvas.save()
            // Rotating by the end angle carries the arrow from angle zero to the arc's end, on top
            // of the outer rotation.
            drawContext.transform.rotate(startAngle + sweepAngle, center)
            drawPath(path = arrowPath, color = colorState.value, alpha = alphaState.value)
            drawContext.canvas.restore()
            drawContext.size = size
        }
        // Undoes the outer rotation from the first save, then writes the saved size back.
        drawContext.canvas.restore()
        drawContext.size = size
    }
}
