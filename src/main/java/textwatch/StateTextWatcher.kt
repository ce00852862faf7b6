package textwatch

import android.text.Editable
import android.text.TextWatcher
import androidx.compose.runtime.MutableState
import settings.EditorModel

/** Copies the typed text into the state and the editor model. */
class StateTextWatcher(val kind: Int, val state: MutableState<String>, val model: EditorModel) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        val text = s?.toString() ?: ""
        state.value = text
        model.text = text
    }
}
