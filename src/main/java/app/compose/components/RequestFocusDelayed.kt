/*
 * Suspends for 100 ms and then requests focus; if the coroutine is cancelled during the wait,
 * focus is never requested.
 */
package app.compose.components

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

internal class RequestFocusDelayed(private val focusRequester: FocusRequester) {

    suspend operator fun invoke() {
        delay(100L)
        focusRequester.requestFocus()
    }
}
