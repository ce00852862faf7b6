package payment

import app.billing2.SubscriptionConfig
import io.belvinor.android.box.data.ProductData

/**
 * The backend products by backend product id. BillingContext's subscription purchase looks up the
 * subscription ids here to find the Play product ids an existing subscription may carry.
 */
class ProductCache {
    val products = HashMap<String, ProductData>()

    companion object {
        // Reading: the backend ids of the subscription products are the VIP subscription SKUs the
        // billing manager sells (SubscriptionConfig.VIP_SKUS).
        @JvmStatic
        val backendProductIds: List<String>
            get() = SubscriptionConfig.VIP_SKUS as List<String>
    }
}
