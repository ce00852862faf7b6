package listeners

import android.view.View

/**
 * Carries the current and previous bounds of the view in one value, so a subscriber can compare
 * them.
 */
data class ViewLayoutChangeEvent(
    /**
     * The view where the layout change happened.
     */
    val view: View?,
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int,
    val oldLeft: Int,
    val oldTop: Int,
    val oldRight: Int,
    val oldBottom: Int
)
