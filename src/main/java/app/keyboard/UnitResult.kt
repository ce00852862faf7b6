package app.keyboard

import android.app.Activity
import android.graphics.Rect
import app.explore3.LayoutChangeListener

/**
 * Watches an activity for the soft keyboard: on each layout of its window LayoutChangeListener
 * compares [keyboardVisible]/[keyboardHeight] with what it measures, stores the new values and
 * hands them to every function in [listeners] (visible, height).
 */
class UnitResult(@JvmField val activity: Activity) {
    @JvmField
    var keyboardVisible = false

    @JvmField
    var keyboardHeight = 0

    /** Typed for Java's raw `ArrayList<Function2>` read in LayoutChangeListener. */
    @JvmField
    val listeners: ArrayList<*> = ArrayList<(Boolean, Int) -> Unit>()

    init {
        activity.window.decorView.viewTreeObserver.addOnGlobalLayoutListener(LayoutChangeListener(this))
    }

    /** The height of the window hidden below the visible frame (the keyboard when it is shown). */
    fun measureKeyboardHeight(): Int {
        val root = activity.window.decorView
        val visible = Rect()
        root.getWindowVisibleDisplayFrame(visible)
        return (root.height - visible.bottom).coerceAtLeast(0)
    }
}
