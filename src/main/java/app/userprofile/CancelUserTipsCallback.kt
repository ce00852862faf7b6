/*
 * Routes values the same way as the cancellation dialog callback, but for the tips view: kind 0
 * dismisses, kind 1 confirms, and other kinds anchor the PopupState to the view.
 */
package app.userprofile

import android.view.View
import app.web.PopupState
import io.belvinor.android.box.ui.user.CancelUserTipsDialogView

class CancelUserTipsCallback(val view: CancelUserTipsDialogView, val kind: Int) :
    (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val it = value as View
                view.dismissListener.invoke()
            }

            1 -> {
                val it = value as View
                view.confirmListener.invoke()
            }

            else -> {
                val mv = value as PopupState
                mv.anchorView = view
                // Unlike the cancellation callback, this branch makes the popup non-cancelable.
                mv.cancelable = false
            }
        }
    }
}
