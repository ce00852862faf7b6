/*
 * Passes the flow's current value, converted to Float, once to the suspend action.
 */
package app.ui.material

import kotlinx.coroutines.flow.StateFlow

class FloatFlowCollectorA(
    private val action: suspend (Float) -> Unit,
    private val flow: StateFlow<Number>,
) {
    suspend fun collect() {
        action(flow.value.toFloat())
    }
}
