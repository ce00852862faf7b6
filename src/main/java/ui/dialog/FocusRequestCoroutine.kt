/*
 * Waits 100 milliseconds, then requests focus for this FocusRequester.
 */
package ui.dialog

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

suspend fun FocusRequester.requestFocusAfterDelay() {
    delay(100)
    requestFocus()
}
