package settings

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** The edited text. */
class EditorModel {
    var text: String = ""
}

/** A settings switch's state. */
class SwitchViewModel : ViewModel() {
    val enabled = MutableStateFlow(false)

    fun setEnabled(value: Boolean) {
        enabled.value = value
    }
}
