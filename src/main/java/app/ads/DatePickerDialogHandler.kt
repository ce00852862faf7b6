/*
 * Serves one date picker dialog callback, chosen by a fixed id. The argument's type depends on
 * that id: a View for the clicks, a PopupState otherwise. A mismatched argument fails the cast.
 */
package app.ads

import android.view.View
import io.belvinor.android.box.ui.dialog.DatePickerDialogView
import app.web.PopupState

class DatePickerDialogHandler(
    val view: DatePickerDialogView,
    val id: Int,
) : Function1<Any, Unit> {
    // id selects which of the view's callbacks this instance serves
    override fun invoke(p1: Any) {
        when (id) {
            0 -> view.onCancel?.invoke()
            1 -> DatePickerDialogView.handleConfirmClick(view, p1 as View)
            2 -> DatePickerDialogView.handleSolarClick(view, p1 as View)
            3 -> DatePickerDialogView.handleLunarClick(view, p1 as View)
            else -> {
                // Any id outside 0 to 3 anchors the popup to the dialog view and enables its
                // option.
                val state = p1 as PopupState
                state.anchorView = view
                state.optionEnabled = true
            }
        }
    }
}
