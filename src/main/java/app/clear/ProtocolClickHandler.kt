/*
 * Click callback for SubscriptionContinuousProtocolDialogView that ignores the clicked View and
 * runs the dialog's ivCloseClickListener whatever kind is.
 */
package app.clear

import android.view.View
import io.belvinor.android.box.ui.vip.ui.SubscriptionContinuousProtocolDialogView

class ProtocolClickHandler(
    private val view: SubscriptionContinuousProtocolDialogView,
    private val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        val dialogView = view
        val clicked = o as View
        // Both branches make the same call, so kind does not change what happens.
        when (kind) {
            0 -> {
                dialogView.ivCloseClickListener.invoke()
                return Unit
            }

            else -> {
                dialogView.ivCloseClickListener.invoke()
                return Unit
            }
        }
    }
}
