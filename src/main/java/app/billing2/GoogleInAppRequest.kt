/*
 * Wraps one ProductDetails; its toString prints only the product id.
 */
package app.billing2

import com.android.billingclient.api.ProductDetails

data class GoogleInAppRequest(val product: ProductDetails) {
    override fun toString(): String = "GoogleInAppRequest(product=${product.productId})"
}
