/*
 * A Compose painter that draws nothing and reports an unspecified intrinsic size, so it imposes no
 * size of its own.
 */
package app.ui.drawable

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter

internal object EmptyPainter : Painter() {
    override val intrinsicSize: Size
        get() = Size.Unspecified

    override fun DrawScope.onDraw() = Unit
}
