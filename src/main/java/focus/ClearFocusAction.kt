package focus

import androidx.compose.ui.focus.FocusManager

/** Clears the compose focus (used when the keyboard closes). */
class ClearFocusAction(val focusManager: FocusManager, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        focusManager.clearFocus()
        return Unit
    }
}
