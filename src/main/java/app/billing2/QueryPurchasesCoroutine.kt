/*
 * Runs a purchases query for one product type as a suspending call. A PurchasesListener is given a
 * CompletableDeferred. Then either an early failure is reported through the listener, or the query
 * is handed to Logger2.dispatch, and finally the deferred is awaited. Each failure branch first
 * calls reportError and then passes its BillingResult with zzco.zzl() to onResult.
 */
package app.billing2

import android.text.TextUtils
import app.billing.BillingResults
import app.billing.Logger2
import app.billing.PurchaseQuery
import app.billing.QueryTask
import app.measurement.TimeoutTask
import app.listener.PurchasesListener
import com.google.android.gms.internal.play_billing.zzco
import com.google.android.gms.internal.play_billing.zze
import kotlinx.coroutines.CompletableDeferred

class QueryPurchasesCoroutine(
    private val params: PurchaseQuery
) {
    suspend fun run(): Any? {
        val billingClient = GooglePayBilling.getBillingClient()
        val qc = CompletableDeferred<Any?>()
        val listener = PurchasesListener()
        // This is attached before any branch runs, so results passed to onResult in the failure
        // branches below can reach qc.
        listener.deferred = qc
        val productType = params.productType
        if (!billingClient.isReady()) {
            val result = BillingResults.notReady
            billingClient.reportError(2, 9, result)
            listener.onResult(result, zzco.zzl())
        } else if (TextUtils.isEmpty(productType)) {
            zze.zzl("BillingClient", "Please provide a valid product type.")
            val result = BillingResults.invalidProductType
            billingClient.reportError(50, 9, result)
            listener.onResult(result, zzco.zzl())
        } else if (Logger2.dispatch(
                QueryTask(
                    billingClient,
                    productType,
                    listener
                ),
                30000L,
                TimeoutTask(0, billingClient, listener),
                billingClient.uiHandler(),
                billingClient.executor()
            ) == null
        ) {
            // The query task could not be scheduled.
            val result = billingClient.connectionStateResult()
            billingClient.reportError(25, 9, result)
            listener.onResult(result, zzco.zzl())
        }
        // Returns the value qc is completed with; when dispatch succeeds, nothing in this method
        // completes it.
        return qc.await()
    }
}
