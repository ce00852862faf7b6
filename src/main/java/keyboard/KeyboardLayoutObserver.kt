package keyboard

import android.graphics.Rect
import android.view.ViewTreeObserver

/**
 * Measures the height the keyboard covers below the visible frame on each layout and reports it
 * to the helper's listeners when it changes. Covered heights up to 15% of the screen (system bars)
 * count as a closed keyboard.
 */
class KeyboardLayoutObserver(private val helper: KeyboardHelper) : ViewTreeObserver.OnGlobalLayoutListener {
    private var lastHeight = -1

    override fun onGlobalLayout() {
        val view = helper.contentView()
        val frame = Rect()
        view.getWindowVisibleDisplayFrame(frame)
        val screenHeight = view.rootView.height
        val covered = screenHeight - frame.bottom
        val height = if (covered > screenHeight * 0.15) covered else 0
        if (height != lastHeight) {
            lastHeight = height
            helper.toggleListeners.toList().forEach { it(height > 0, height) }
        }
    }
}
