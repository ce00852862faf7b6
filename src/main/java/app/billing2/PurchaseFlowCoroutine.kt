package app.billing2

import androidx.appcompat.app.AppCompatActivity
import app.callback2.purchaseProduct
import app.page.AdLogMessageSupplier
import app.purchase.PurchaseProduct

/**
 * Hands the billing client's validator, the activity and the offers to the purchase flow (purchaseProduct);
 * callback is kept but never read here.
 */
class PurchaseFlowCoroutine(
    val billingClient: BillingManager,
    val activity: AppCompatActivity,
    val offers: PurchaseProduct,
    val callback: AdLogMessageSupplier,
) {
    suspend fun run() {
        val validator = billingClient.validator
        purchaseProduct(activity, validator, offers)
    }
}
