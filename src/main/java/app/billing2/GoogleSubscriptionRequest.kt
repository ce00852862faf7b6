/*
 * Pairs a product's details with one subscription offer; toString prints only the productId,
 * basePlanId and offerId.
 */
package app.billing2

import com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails as OfferDetails
import com.android.billingclient.api.ProductDetails

data class GoogleSubscriptionRequest(val product: ProductDetails, val offer: OfferDetails) {
    override fun toString(): String =
        "GoogleSubscriptionRequest(product=${product.productId}, basePlan=${offer.basePlanId}, offer=${offer.offerId})"
}
