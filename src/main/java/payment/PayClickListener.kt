package payment

import android.view.View
import io.belvinor.android.box.pay.ui.PurchasePaymentsView

/**
 * Click on one of PurchasePaymentsView's pay buttons (kind 0 the first, 1 the second): hands the
 * button and the payment way chosen in the view to its callback (nothing is bought here).
 */
class PayClickListener(private val view: PurchasePaymentsView, private val kind: Int) : (View) -> Any? {
    override fun invoke(v: View): Any? {
        view.callback?.onPurchase(kind, view.configs[view.currentIndex])
        return Unit
    }
}
