/*
 * Handles the two buttons of the dialog shown when leaving the VIP purchase screen. Each branch
 * calls the matching dialog method and then, when a trackable exists, logs popup event 1020 with
 * string-resource text.
 */
package app.ads

import android.view.View
import analytics.actions.AnalyticsEvents
import app.utils.getWidgetTrackable
import io.belvinor.android.box.ui.dialog.VipExitBlockingDialogView
import io.belvinor.android.box.ui.vip.PurchaseVipActivity

class VipExitBlockingAction(
    private val view: VipExitBlockingDialogView,
    private val activity: PurchaseVipActivity,
    private val mode: Int
) : Function1<Any?, Any?> {
    /**
     * Mode 0 is the OK button and any other mode is cancel. Both cast the argument to View.
     */
    override fun invoke(value: Any?): Any? = when (mode) {
        0 -> {
            value as View
            view.onBtnOkClick()
            activity.getWidgetTrackable()?.let { trackable ->
                val title = activity.getString(2131886913)
                val label = activity.getString(2131886910)
                AnalyticsEvents.trackPopupWindowClick(1020, title, label, null, null, null, null, null, null, null, trackable)
            }
            Unit
        }
        else -> {
            value as View
            // The dialog's cancel handling runs before the event is logged, and it still runs when
            // no trackable is available.
            view.onBtnCancelClick()
            activity.getWidgetTrackable()?.let { trackable ->
                val title = activity.getString(2131886913)
                val label = activity.getString(2131886909)
                AnalyticsEvents.trackPopupWindowClick(1020, title, label, null, null, null, null, null, null, null, trackable)
            }
            Unit
        }
    }
}
