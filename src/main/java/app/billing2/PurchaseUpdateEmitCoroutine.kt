/*
 * Sends a billing result and its purchases list, which may be null, as one pair into
 * GooglePayBilling's connectionStatus flow.
 */
package app.billing2

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

class PurchaseUpdateEmitCoroutine(
    val client: BillingResult,
    val purchases: List<Purchase>?
) {
    suspend fun run() {
        GooglePayBilling.connectionStatus.emit(client to purchases)
    }
}
