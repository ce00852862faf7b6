/*
 * Callback for the watermark signature dialog that routes on its constructor id. Ids 0, 1 and 2
 * map a view click to the use-default, edit-from-album and close listeners. Any other id anchors
 * the given popup state to the dialog view.
 */
package app.photo.ui

import android.view.View
import app.web.PopupState
import io.belvinor.android.box.ui.photo.domain.WatermarkEditSignDialogView

class WatermarkEditSignHandler(val view: WatermarkEditSignDialogView?, val id: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any {
        when (id) {
            0 -> {
                p1 as View
                view!!.useDefaultClickListener.invoke()
                return Unit
            }

            1 -> {
                p1 as View
                view!!.editFromAlbumClickListener.invoke()
                return Unit
            }

            2 -> {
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
