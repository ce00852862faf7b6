package common

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/** Watches [content]'s visible frame and runs [onKeyboardHidden] when the soft keyboard closes. */
class KeyboardLayoutListener(val content: View, val onKeyboardHidden: () -> Any?) : ViewTreeObserver.OnGlobalLayoutListener {
    private var keyboardShown = false

    override fun onGlobalLayout() {
        val frame = Rect()
        content.getWindowVisibleDisplayFrame(frame)
        val hidden = content.rootView.height - frame.bottom
        // A covered part above a quarter of the screen is taken as the keyboard.
        val shown = hidden > content.rootView.height / 4
        if (keyboardShown && !shown) onKeyboardHidden()
        keyboardShown = shown
    }
}
