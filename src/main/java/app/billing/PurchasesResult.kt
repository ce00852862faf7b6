/*
 * Pairs a billing result with the purchases list it returned.
 */
package app.billing

import com.android.billingclient.api.BillingResult

data class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<*>)
