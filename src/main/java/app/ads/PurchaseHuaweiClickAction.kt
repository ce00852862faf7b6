/*
 * Mode 0 forwards a click to the dialog's optional cancel callback, so nothing happens when that
 * callback is unset. The other mode sets the dialog view as the popup state's anchor.
 */
package app.ads

import android.view.View
import app.web.PopupState
import io.belvinor.android.box.ui.dialog.WidgetAddPurchaseDialogViewForHuawei

class PurchaseHuaweiClickAction(
    private val view: WidgetAddPurchaseDialogViewForHuawei,
    private val mode: Int
) : Function1<Any?, Any?> {
    /**
     * The mode is fixed at construction, so one instance always takes the same branch, and its
     * argument must match that branch's cast.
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
