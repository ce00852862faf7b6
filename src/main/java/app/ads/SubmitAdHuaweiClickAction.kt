/*
 * Mode 0 forwards a click to the dialog's optional cancel callback, so nothing happens when that
 * callback is unset. The other mode anchors the popup state to the dialog view.
 */
package app.ads

import android.view.View
import app.web.PopupState
import io.belvinor.android.box.ui.dialog.WidgetAddSubmitAdDialogViewForHuawei

class SubmitAdHuaweiClickAction(
    private val view: WidgetAddSubmitAdDialogViewForHuawei,
    private val mode: Int
) : Function1<Any?, Any?> {
    /**
     * A wrong argument type for the chosen mode fails with ClassCastException.
     */
    override fun invoke(value: Any?): Any? = when (mode) {
        0 -> {
            value as View
            view.onCancel?.invoke()
            Unit
        }
        else -> {
            // Attaches the dialog view to the popup being created
            value as PopupState
            value.anchorView = view
            Unit
        }
    }
}
