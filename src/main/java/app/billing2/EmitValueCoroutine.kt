/*
 * Emits the given Result once into the purchase manager's flow on each run call.
 */
package app.billing2

import app.core.PurchaseManager

class EmitValueCoroutine(
    val source: PurchaseManager,
    val value: Result<Any?>
) {
    suspend fun run() {
        val flow = source.flow
        flow.emit(value)
    }
}
