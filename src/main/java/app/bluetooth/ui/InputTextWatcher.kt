/*
 * After each edit, copies an Android text field's text into both a Compose state and the upload
 * view model's uiState. Which constructor is used picks the field: state first edits the
 * description (mode 0), viewModel first edits the title (mode 1).
 */
package app.bluetooth.ui

import android.text.Editable
import android.text.TextWatcher
import androidx.compose.runtime.MutableState
import app.bluetooth.popup.UploadViewModel

class InputTextWatcher : TextWatcher {
    // 0：编辑描述；1：编辑标题
    val mode: Int
    val state: MutableState<String>
    val viewModel: UploadViewModel

    constructor(state: MutableState<String>, viewModel: UploadViewModel) {
        mode = 0
        this.state = state
        this.viewModel = viewModel
    }

    constructor(viewModel: UploadViewModel, state: MutableState<String>) {
        mode = 1
        this.viewModel = viewModel
        this.state = state
    }

    override fun afterTextChanged(s: Editable?) {
        // A null Editable is stored as empty text.
        val text = s?.toString() ?: ""
        // Any mode other than 0 is treated as title editing.
        if (mode == 0) {
            state.value = text
            viewModel.uiState = viewModel.uiState.copy(desc = text)
        } else {
            viewModel.uiState = viewModel.uiState.copy(title = text)
            state.value = text
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, cnt: Int) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, cnt: Int, after: Int) {}
}
