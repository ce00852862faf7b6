/*
 * Handles clicks on the home operate dialog, with the action chosen by id. Id 0 fires the confirm
 * listener. Any other id casts the argument to PopupState, anchors it to the dialog, makes it
 * non-cancelable and sets dismiss action 4.
 */
package app.ads

import app.page.AdLogMessageSupplier
import app.web.PopupState
import io.belvinor.android.box.ui.dialog.HomeOperateDialogView

class HomeOperateClickAction(
    private val dialogView: HomeOperateDialogView,
    private val id: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?): Unit = when (id) {
        0 -> {
            val modePickerId = HomeOperateDialogView.viewId
            dialogView.onConfirmListener.invoke()
            Unit
        }

        else -> {
            (p1 as PopupState).also {
                it.anchorView = dialogView
                it.cancelable = false
                it.dismissAction = AdLogMessageSupplier(4)
            }
            Unit
        }
    }
}
