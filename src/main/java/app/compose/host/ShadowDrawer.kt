/*
 * Draws a shadow behind a rounded rectangle the size of the draw area, using the framework paint's
 * shadow layer. The rectangle itself is painted fully transparent, so only the blurred shadow
 * shows. All Dp values are converted to pixels with the scope's density each time it draws.
 */
package app.compose.host

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp

class ShadowDrawer(
    val color: Color,
    val alpha: Float,
    val shadowRadius: Dp,
    val offsetX: Dp,
    val offsetY: Dp,
    val cornerRadius: Dp,
) : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope) {
        // `alpha` replaces the color's own alpha, so Color.Black with alpha 0.2 gives a shadow
        // alpha of about 51 out of 255.
        val shadowColor = color.copy(alpha = alpha).toArgb()
        val transparentColor = color.copy(alpha = 0f).toArgb()

        with(scope) {
            // A new `Paint` is made on every draw call, so no paint state is shared between draws.
            val paint = Paint()
            val frameworkPaint = paint.asFrameworkPaint()

            // The shape itself is transparent; only its shadow layer is visible.
            frameworkPaint.color = transparentColor
            frameworkPaint.setShadowLayer(
                shadowRadius.toPx(),
                offsetX.toPx(),
                offsetY.toPx(),
                shadowColor
            )

            // The rectangle spans from (0,0) to the full width and height, with the same corner
            // radius on both axes.
            drawContext.canvas.drawRoundRect(
                left = 0f,
                top = 0f,
                right = size.width,
                bottom = size.height,
                radiusX = cornerRadius.toPx(),
                radiusY = cornerRadius.toPx(),
                paint = paint,
            )
        }
    }

}
