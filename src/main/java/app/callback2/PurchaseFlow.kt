package app.callback2

import android.app.Activity
import app.billing2.GoogleInAppRequest
import app.billing2.GooglePayBilling
import app.billing2.GoogleSubscriptionRequest
import app.billing2.SubscriptionConfig
import app.purchase.PurchaseProduct
import app.sentry.LazyServices
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.first

/**
 * Buys [item] on Google Play for the profile [checker] and waits for the outcome BillingManager
 * reports: returns the kept purchase, or throws the failure. A VIP subscription already held is
 * handed to the flow so the new plan replaces it.
 */
suspend fun purchaseProduct(activity: Activity, checker: String, item: PurchaseProduct): Purchase {
    val manager = LazyServices.getBillingManager()
    when (val payload = item.payload) {
        is GoogleSubscriptionRequest -> {
            val vipIds = SubscriptionConfig.VIP_SKUS as List<String>
            val existing = GooglePayBilling.queryPurchasesByType(BillingClient.ProductType.SUBS).firstOrNull { purchase ->
                purchase.products.any { it in vipIds } &&
                    purchase.purchaseState == Purchase.PurchaseState.PURCHASED && purchase.isAcknowledged
            }
            GooglePayBilling.launchUpgradeFlow(activity, payload.product, payload.offer, existing, checker)
        }
        is GoogleInAppRequest -> GooglePayBilling.launchPurchaseFlow(activity, payload.product, checker)
        else -> throw IllegalArgumentException("Unknown product payload: $payload")
    }
    return manager.reporter.flow.first().getOrThrow() as Purchase
}
