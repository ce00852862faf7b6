/*
 * Suspends 200 ms, then requests focus; cancellation skips the request.
 */
package app.ui.material

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

suspend fun requestFocusAfterDelay(requester: FocusRequester) {
    delay(200L)
    requester.requestFocus()
}
