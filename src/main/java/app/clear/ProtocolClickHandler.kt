package app.clear

import android.view.View
import core.UnitValue
import functions.Callback1
import io.belvinor.android.box.ui.vip.ui.SubscriptionContinuousProtocolDialogView

class ProtocolClickHandler(
    private val view: SubscriptionContinuousProtocolDialogView,
    private val kind: Int,
) : Callback1 {
    override fun invoke(o: Any?): Any? {
        val dialogView = view
        val clicked = o as View
        // Both kinds run the same action; the clicked view is not used.
        when (kind) {
            0 -> {
                dialogView.clickAction.invoke()
                return UnitValue
            }

            else -> {
                dialogView.clickAction.invoke()
                return UnitValue
            }
        }
    }
}
