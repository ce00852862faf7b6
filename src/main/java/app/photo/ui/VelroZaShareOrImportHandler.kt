/*
 * Callback for the share or import dialog. Id 0 runs the close listener on a view click without
 * looking at which view it was, and any other id anchors the given popup state to the dialog view.
 */
package app.photo.ui

import android.view.View
import app.web.PopupState
import io.belvinor.android.box.ui.photo.domain.VelroZaShareOrImportDialogView

class VelroZaShareOrImportHandler(val view: VelroZaShareOrImportDialogView?, val id: Int) :
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any {
        when (id) {
            0 -> {
                p1 as View
                view!!.ivCloseClickListener.invoke()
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
