/*
 * One callable serves two dialog callbacks: kind 0 runs onSuccessListener, and any other kind
 * casts the argument to PopupState and sets its anchorView to the dialog view.
 */
package app.vip.trialdialog

import app.web.PopupState
import io.belvinor.android.box.ui.vip.widget.TrialVipDialogView

internal class TrialVipDialogActions(
    private val dialogView: TrialVipDialogView,
    // Selects which of the dialog's callbacks this instance handles.
    private val kind: Int,
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        when (kind) {
            0 -> dialogView.onSuccessListener.invoke()
            else -> (it as PopupState).anchorView = dialogView
        }
    }
}
