package app.theme2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Click of the edit icon beside an app name in the replace-icon screen: turns the name into an
 * editable field, then focuses it with the caret at the end (FocusAndCursorToEnd).
 */
class IconFieldFocusCallback(
    private val isEditing: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val focusRequester: FocusRequester,
    private val nameState: MutableState<TextFieldValue>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        isEditing.value = true
        scope.launch { FocusAndCursorToEnd(focusRequester, nameState) }
    }
}
