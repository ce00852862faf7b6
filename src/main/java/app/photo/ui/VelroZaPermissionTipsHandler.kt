/*
 * With id 0, the argument is treated as a clicked view and the dialog's close listener runs. With
 * any other id, including the default 1, the argument is cast to a popup state and anchored to the
 * dialog.
 */
package app.photo.ui

import android.view.View
import app.web.PopupState
import io.belvinor.android.box.ui.photo.domain.VelroZaPermissionTipsDialogView

class VelroZaPermissionTipsHandler(val view: VelroZaPermissionTipsDialogView?, val id: Int = 1) :
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any {
        when (id) {
            0 -> {
                p1 as View
                view!!.ivCloseClickListener.invoke()
                return Unit
            }

            1 -> {
                val state = p1 as PopupState
                state.anchorView = view
                return Unit
            }

            else -> {
                val state = p1 as PopupState
                state.anchorView = view
                return Unit
            }
        }
    }
}
