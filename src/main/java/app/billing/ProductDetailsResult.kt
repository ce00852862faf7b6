/*
 * Pairs a billing result with the product details list it returned.
 */
package app.billing

import com.android.billingclient.api.BillingResult

data class ProductDetailsResult(val billingResult: BillingResult, val productDetailsList: ArrayList<*>)
