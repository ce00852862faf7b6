package viewext

import android.view.View

/**
 * A layout-change listener that reports a view's new size: when a layout pass gives the view another
 * width or height than before, [onSize] gets the new width and height. [kind] only tells the
 * attaching sites apart (CropCallbackReference 0, a standby slot's container, attaches kind 3).
 */
class LayoutChangeListener(
    private val onSize: (Int, Int) -> Unit,
    private val kind: Int,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        val width = right - left
        val height = bottom - top
        if (width != oldRight - oldLeft || height != oldBottom - oldTop) {
            onSize(width, height)
        }
    }
}
