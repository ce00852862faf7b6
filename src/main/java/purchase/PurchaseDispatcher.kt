package purchase

import app.billing2.GooglePayBilling
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import common.CoroutineUtils.Companion.requireSuccess
import kotlinx.coroutines.flow.first

/**
 * Hands a launched purchase flow its result: BillingContext launches the Play flow, then waits here for
 * the purchase of that product.
 */
class PurchaseDispatcher {
    /**
     * Waits for the next purchase update from Play (GooglePayBilling.connectionStatus) that either fails
     * or carries a purchase of [details]; a failed update throws through requireSuccess.
     */
    suspend fun awaitPurchase(details: ProductDetails): Purchase {
        val (result, purchases) = GooglePayBilling.connectionStatus.first { (result, purchases) ->
            result.responseCode != BillingClient.BillingResponseCode.OK ||
                purchases.orEmpty().any { details.productId in it.products }
        }
        result.requireSuccess()
        return purchases.orEmpty().first { details.productId in it.products }
    }
}
