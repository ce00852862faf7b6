/*
 * Waits 100 ms, requests focus through the given requester, then moves the text field's cursor to
 * the end of its text.
 */
package app.theme2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.delay

suspend fun FocusAndCursorToEnd(
    focusRequester: FocusRequester,
    textState: MutableState<TextFieldValue>
) {
    delay(100)
    focusRequester.requestFocus()
    // A collapsed range at the text length puts the caret after the last character: for "abc" this
    // gives TextRange(3).
    textState.value = textState.value.copy(
        selection = TextRange(textState.value.text.length)
    )
}
