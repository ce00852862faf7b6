package app.billing2

import app.home.HomeStateCollector

class BillingConnectCoroutine(
    val billingClient: BillingManager,
) {
    suspend fun run() {
        // The collector wraps the billing client; connectionStatus is the shared flow.
        val status = HomeStateCollector(billingClient, 2)
        // Collecting a shared flow never completes.
        GooglePayBilling.connectionStatus.collect(status)
    }
}
