/*
 * Infers whether the soft keyboard is showing from the gap between the root view's height and the
 * bottom of the visible frame. It fires onKeyboardDismiss once on each change from shown to
 * hidden.
 */
package app.explore3

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import app.widget.action2.ActionDispatcher

class KeyboardVisibilityListener(@JvmField val rootView: View, @JvmField val onKeyboardDismiss: ActionDispatcher) : ViewTreeObserver.OnGlobalLayoutListener {
    @JvmField
    var keyboardShown = false

    override fun onGlobalLayout() {
        val rect = Rect()
        rootView.getWindowVisibleDisplayFrame(rect)
        val screenHeight = rootView.rootView.height
        val keyboardHeight = screenHeight - rect.bottom

        // 软键盘收起的时候，keyboardHeight=0，软键盘打开的时候，keyboardHeight>0
        if (keyboardHeight > screenHeight * 0.15) {
            keyboardShown = true
        } else {
            if (keyboardShown) {
                keyboardShown = false
                onKeyboardDismiss.invoke()
            }
        }
    }
}
