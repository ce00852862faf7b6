package app.ads

import android.view.View
import io.belvinor.android.box.ui.dialog.EditEventDialogView
import app.web.PopupState

class EditEventClickHandler(
    val view: EditEventDialogView,
    val id: Int,
) : Function1<Any, Unit> {
    // id 0 handles the click, any other id configures the popup content
    override fun invoke(v: Any) {
        when (id) {
            0 -> {
                // This only checks that the argument is a View, which is otherwise unused.
                v as View
                view.onCancel?.invoke()
            }
            else -> {
                // Other ids require a PopupState.
                val state = v as PopupState
                state.anchorView = view
            }
        }
    }
}
