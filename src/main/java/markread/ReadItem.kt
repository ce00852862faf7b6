/*
 * Wraps one row view with its read state. Dispatch takes either the list's visible rect or the
 * readable flag, updates the state, and calls the optional callback.
 */
package markread

import android.graphics.Rect
import android.view.View
import kotlin.math.max
import kotlin.math.min

class ReadItem(val view: View) {

    var visibilityCallback: ((View, Rect) -> Unit)? = null

    /**
     * Both thresholds are zero, so any positive visible share on both axes counts as visible.
     */
    val thresholds: Pair<Float, Float> = 0f to 0f

    /**
     * When the state changes, the callback gets a new empty Rect, not the measured one.
     */
    val readState: VisibilityState = VisibilityState { value ->
        visibilityCallback?.invoke(view, Rect())
    }

    // share of the item's length that lies inside the given rect
    fun visibleRatio(rect: Rect, isVertical: Boolean): Float {
        val itemLength = if (isVertical) view.height else view.width
        val rectLength = if (isVertical) rect.height() else rect.width()
        if (itemLength <= 0 || rectLength <= 0) return 0f
        // Example: height 200, top -50, bottom 150, rect height 1000 gives min(1000,150) -
        // max(0,-50) = 150, a ratio of 0.75.
        val visibleLength =
            (min(rectLength, if (isVertical) view.bottom else view.right) -
                    max(0, if (isVertical) view.top else view.left)).toFloat()
        return visibleLength / itemLength
    }

    // kind 0 carries the visible Rect, kind 1 the readable flag
    fun dispatch(kind: Int, any: Any?) {
        if (kind == 0) {
            val rect = any as? Rect ?: return
            visibleRatio(rect, isVertical = false).let { horizontalRatio ->
                val verticalRatio = visibleRatio(rect, isVertical = true)
                readState.visible = (horizontalRatio > thresholds.first) &&
                        (verticalRatio > thresholds.second)
            }
            readState.update()
            // The callback runs on every rect dispatch, even when the state did not change.
            visibilityCallback?.invoke(view, rect)
        } else if (kind == 1) {
            val readable = any as? Boolean ?: return
            readState.readable = readable
            readState.update()
        }
    }
}
