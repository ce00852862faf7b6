package purchase

import app.billing2.GooglePayBilling
import billing.BillingConnection
import storage.Store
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
    /** The billing connection this dispatcher works over, when its owner gives it one. */
    var connection: BillingConnection? = null

    /** Where the dispatcher keeps what it needs between calls; null leaves the choice to the user. */
    var store: Store? = null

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
