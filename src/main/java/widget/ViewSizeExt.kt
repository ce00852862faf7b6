package widget

import android.view.View

/** Sets the view's width and/or height in pixels; a null side keeps its current value. */
fun View.updateSizeOptional(widthPx: Int? = null, heightPx: Int? = null) {
    val params = layoutParams ?: return
    if (widthPx != null) params.width = widthPx
    if (heightPx != null) params.height = heightPx
    layoutParams = params
}
