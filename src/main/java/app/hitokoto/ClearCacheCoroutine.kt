/*
 * After suspending for one second, clears the shared BillingContext's secondary and auxiliary
 * fields, drops the shared instance and requests garbage collection.
 */
package app.hitokoto

import app.explore3.BillingContext
import kotlinx.coroutines.delay

class ClearCacheCoroutine() {
    suspend fun clear() {
        delay(1000)
        BillingContext.sharedInstance?.let {
            it.secondary = null
            it.auxiliary = null
        }
        BillingContext.sharedInstance = null
        System.gc()
    }
}
