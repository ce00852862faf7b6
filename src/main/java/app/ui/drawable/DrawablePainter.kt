package app.ui.drawable

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

/** Main-thread handler for the drawable's scheduled frames, built on first use. */
internal val mainHandler: Lazy<Handler> = lazy(LazyThreadSafetyMode.NONE, MainHandlerProvider)

/** The drawable's own size, or Unspecified when it has none (a color, a shape without size). */
internal val Drawable.intrinsicSize: Size
    get() = if (intrinsicWidth >= 0 && intrinsicHeight >= 0) {
        Size(intrinsicWidth.toFloat(), intrinsicHeight.toFloat())
    } else {
        Size.Unspecified
    }

/**
 * Paints an Android [Drawable] in Compose. While remembered it is the drawable's callback, so an
 * animated drawable runs and each of its invalidations redraws the painter.
 */
class DrawablePainter(val painter: Drawable) : Painter(), RememberObserver {

    /** Bumped by the callback on every invalidation; onDraw reads it so it draws again. */
    internal val invalidations: MutableState<Int> = mutableStateOf(0)

    internal val size: MutableState<Size> = mutableStateOf(painter.intrinsicSize)

    private val callback: Drawable.Callback by lazy { PainterDrawableCallback(this) }

    init {
        if (painter.intrinsicWidth >= 0 && painter.intrinsicHeight >= 0) {
            painter.setBounds(0, 0, painter.intrinsicWidth, painter.intrinsicHeight)
        }
    }

    override fun onRemembered() {
        painter.callback = callback
        painter.setVisible(true, true)
        if (painter is Animatable) painter.start()
    }

    override fun onForgotten() {
        if (painter is Animatable) painter.stop()
        painter.setVisible(false, false)
        painter.callback = null
    }

    override fun onAbandoned() = onForgotten()

    override fun applyAlpha(alpha: Float): Boolean {
        painter.alpha = (alpha * 255).roundToInt().coerceIn(0, 255)
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        painter.colorFilter = colorFilter?.asAndroidColorFilter()
        return true
    }

    override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean =
        when (LayoutDirectionMap.`$SwitchMap$androidx$compose$ui$unit$LayoutDirection`[layoutDirection.ordinal]) {
            1 -> painter.setLayoutDirection(View.LAYOUT_DIRECTION_LTR)
            2 -> painter.setLayoutDirection(View.LAYOUT_DIRECTION_RTL)
            else -> false
        }

    override val intrinsicSize: Size
        get() = size.value

    override fun DrawScope.onDraw() {
        drawIntoCanvas { canvas ->
            invalidations.value
            painter.setBounds(0, 0, size.width.roundToInt(), size.height.roundToInt())
            canvas.save()
            painter.draw(canvas.nativeCanvas)
            canvas.restore()
        }
    }
}

/** A painter for [drawable], kept across recompositions; nothing is drawn for a null drawable. */
@Composable
fun rememberDrawablePainter(drawable: Drawable?): Painter = remember(drawable) {
    if (drawable == null) EmptyPainter else DrawablePainter(drawable.mutate())
}
