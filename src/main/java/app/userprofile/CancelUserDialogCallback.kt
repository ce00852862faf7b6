/*
 * Routes one value to a cancellation dialog view by kind. Kind 0 treats the value as a clicked
 * View and dismisses, kind 1 ignores the response and confirms, and other kinds anchor the given
 * PopupState to the view.
 */
package app.userprofile

import android.view.View
import app.web.PopupState
import io.belvinor.android.box.data.LoginResponse
import io.belvinor.android.box.ui.user.CancelUserDialogView

class CancelUserDialogCallback(val view: CancelUserDialogView, val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val it = value as View
                view.dismissListener.invoke()
            }

            1 -> {
                val it = value as LoginResponse?
                view.cancelUserConfirmListener.invoke()
            }

            else -> {
                val price = value as PopupState
                price.anchorView = view
            }
        }
    }
}
