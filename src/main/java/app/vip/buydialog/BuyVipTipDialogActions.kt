/*
 * One callable serves three dialog callbacks: kind 0 runs onOpen, kind 1 runs onCancel, and any
 * other kind casts the argument to PopupState and sets its anchorView.
 */
package app.vip.buydialog

import app.web.PopupState
import io.belvinor.android.box.ui.vip.view.BuyVipTipDialogView

internal class BuyVipTipDialogActions(
    private val view: BuyVipTipDialogView,
    // Selects which of the dialog's callbacks this instance handles.
    private val kind: Int,
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        when (kind) {
            0 -> view.onOpen?.invoke()
            1 -> view.onCancel?.invoke()
            else -> (it as PopupState).anchorView = view
        }
    }
}
