/*
 * The id chosen at construction picks the action: 0 runs onPositive, 1 runs onNegative, and any
 * other id casts the argument to PopupState and anchors it to the dialog.
 */
package app.ads

import app.web.PopupState
import io.belvinor.android.box.ui.dialog.EditEventModeDialogView

class EditEventModeClickAction(
    private val dialogView: EditEventModeDialogView,
    private val id: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?): Unit = when (id) {
        0 -> {
            dialogView.onPositive?.invoke()
            Unit
        }

        1 -> {
            dialogView.onNegative?.invoke()
            Unit
        }

        else -> {
            (p1 as PopupState).anchorView = dialogView
            Unit
        }
    }
}
