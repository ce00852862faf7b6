/*
 * Shows the software keyboard when the observed focus state has focus and hides it otherwise, and
 * a null controller turns both calls into no-ops.
 */
package app.bluetooth.ui

import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.platform.SoftwareKeyboardController

class FocusKeyboardHandler(
    private val keyboardController: SoftwareKeyboardController?,
    val action: Int
) : (FocusState) -> Unit {
    override fun invoke(state: FocusState) {
        if (state.hasFocus) {
            keyboardController?.show()
        } else {
            keyboardController?.hide()
        }
    }
}
