/*
 * Holds a billing result together with its purchases list, which may be null.
 */
package app.billing2

import com.android.billingclient.api.BillingResult

data class PurchasesUpdateResult(val result: BillingResult, val purchases: List<*>?)
