/*
 * Serves the gender selector dialog in two ways. Mode 0 stores a chosen gender on the signed-in
 * user. The other mode configures the popup state that hosts the dialog.
 */
package app.ads

import app.user.UserSession
import app.web.PopupState
import io.belvinor.android.box.data.User
import io.belvinor.android.box.ui.dialog.GenderSelectorDialogView

class GenderSelectAction(
    private val view: GenderSelectorDialogView,
    private val mode: Int
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (mode) {
        0 -> {
            value as User
            // A blank gender is ignored: nothing is saved and onSuccess is not called.
            if (value.gender.length > 0) {
                val session = UserSession.instance
                (UserSession.instance.currentUser?.also { it.gender = value.gender }).also { session.updateUser(it) }
                view.onSuccess?.invoke()
            }
            Unit
        }
        else -> {
            value as PopupState
            value.anchorView = view
            value.cancelable = true
            Unit
        }
    }
}
