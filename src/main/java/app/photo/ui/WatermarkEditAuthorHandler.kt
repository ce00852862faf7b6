/*
 * Callback for the watermark author dialog. Id 0 runs the dialog's close listener on a view click,
 * and any other id sets the given popup state's anchor to that dialog view.
 */
package app.photo.ui

import android.view.View
import app.web.PopupState
import io.belvinor.android.box.ui.photo.domain.WatermarkEditAuthorDialogView

class WatermarkEditAuthorHandler(val view: WatermarkEditAuthorDialogView?, val id: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any {
        when (id) {
            0 -> {
                p1 as View
                view!!.closeClickListener.invoke()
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
