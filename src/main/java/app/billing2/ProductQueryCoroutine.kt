/*
 * Turns the callback-based product details query into a suspending call: a CompletableDeferred is
 * attached to the callback before queryAsync starts, and run returns the value it is completed
 * with.
 */
package app.billing2

import app.callbacks.QueryProductDetailsCallback
import app.query.ProductQueryParams
import kotlinx.coroutines.CompletableDeferred

class ProductQueryCoroutine(
    val params: ProductQueryParams,
) {
    suspend fun run(): Any? {
        val client = GooglePayBilling.getBillingClient()
        val deferred = CompletableDeferred<Any?>()
        val callback = QueryProductDetailsCallback(2, false)
        callback.deferred = deferred
        client.queryAsync(params, callback)
        return deferred.await()
    }
}
