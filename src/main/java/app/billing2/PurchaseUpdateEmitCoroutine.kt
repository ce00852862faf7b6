package app.billing2

import app.billing.BillingResult

class PurchaseUpdateEmitCoroutine(
    val client: BillingResult,
    val purchases: List<*>?
) {
    suspend fun run() {
        // Suspends if the shared flow's buffer is full, until collectors make room.
        GooglePayBilling.connectionStatus.emit(PurchasesUpdateResult(client, purchases))
    }
}
