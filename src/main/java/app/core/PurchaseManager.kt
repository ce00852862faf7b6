package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Where BillingManager reports purchase outcomes: each one goes on [flow] as a Result (a kept
 * purchase, or the failure of a cancelled or failed flow); [scope] is where the reports are emitted.
 */
class PurchaseManager(val scope: CoroutineScope) {
    val flow = MutableSharedFlow<Result<Any?>>(extraBufferCapacity = 1)
}
