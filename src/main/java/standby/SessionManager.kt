package standby

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow

/**
 * Flow whose collection depends on [mode]:
 *  0 - combines an array of flows,
 *  1 - emits every element of an array,
 *  2 - emits the payload itself,
 *  3 - runs a flow builder block,
 *  otherwise - collects the payload flow inside its own scope.
 */
class SessionManager<T>(private val payload: Any?, private val mode: Int) : Flow<T> {

    /**
     * Stores the block with mode 3, so collect wraps it in a flow builder.
     */
    constructor(block: suspend FlowCollector<T>.() -> Unit) : this(block, 3)

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(stock: FlowCollector<T>) = when (mode) {
        0 -> {
            // Nothing is emitted until every flow has emitted once. The combined value array is
            // passed on as T unchecked, so T must be an array type.
            combine(*(payload as Array<Flow<Any?>>)) { values -> values as T }.collect(stock)
        }
        1 -> {
            (payload as Array<T>).forEach { one ->
                stock.emit(one)
            }
        }
        2 -> {
            stock.emit(payload as T)
        }
        3 -> flow(payload as suspend FlowCollector<T>.() -> Unit).collect(stock)
        else -> coroutineScope {
            (payload as Flow<T>).collect(stock)
        }
    }

}
