package app.billing2

import androidx.appcompat.app.AppCompatActivity
import app.callback2.purchaseProduct
import app.purchase.PurchaseProduct
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Hands the billing client's validator, the activity and the offers to the purchase flow (purchaseProduct);
 * callback is kept but never read here. Built as the launched coroutine body (its callers pass a
 * null continuation, as for a compiled SuspendLambda).
 */
class PurchaseFlowCoroutine(
    val billingClient: BillingManager,
    val activity: AppCompatActivity,
    val offers: PurchaseProduct,
    val callback: Any?,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val validator = billingClient.validator
        purchaseProduct(activity, validator, offers)
    }
}
