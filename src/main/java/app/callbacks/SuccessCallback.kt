package app.callbacks

import app.sentry.LazyServices
import com.android.billingclient.api.Purchase

/**
 * Merged success callbacks of the purchase flows (PurchaseFlowCoroutine keeps one per flow).
 * Kind 4, the one-time explore item purchase: the purchase Play reports joins the billing
 * manager's owned purchases, so what watches them sees the item as bought.
 */
class SuccessCallback(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (kind) {
            4 -> {
                val purchase = result as? Purchase ?: return
                val owned = LazyServices.getBillingManager().ownedPurchases
                if (owned.value.none { it.purchaseToken == purchase.purchaseToken }) {
                    owned.value = owned.value + purchase
                }
            }
        }
    }
}
