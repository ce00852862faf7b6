package app.widget

import android.view.View

/**
 * Sets the view's layout width and/or height in pixels; a null value leaves that dimension as it
 * is. The view must already have layout params.
 */
fun View.updateSizeOptional(width: Int? = null, height: Int? = null) {
    val params = layoutParams
    if (width != null) params.width = width
    if (height != null) params.height = height
    layoutParams = params
}
