/*
 * With id 0 this callback stores the chosen type string on the dialog view. With any other id it
 * points the given popup state's anchor at that view.
 */
package app.photo.ui

import io.belvinor.android.box.ui.photo.domain.ContributeTypeSelectDialogView
import app.web.PopupState

class ContributeTypeSelectHandler(val view: ContributeTypeSelectDialogView?, val id: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any {
        when (id) {
            0 -> {
                val type = p1 as String
                view!!.selectedType = type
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
