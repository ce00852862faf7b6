/*
 * Suspends for 200 ms and then requests focus, so it must run inside a coroutine.
 */
package app.explore2

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

/** 延迟 200ms 后 requestFocus。 */
class FocusRequestDelay(val requester: FocusRequester) {
    suspend fun requestFocusAfterDelay() {
        delay(200L)
        requester.requestFocus()
    }
}
