/*
 * Presents a StateFlow through a mapper applied on every read of value, the replay cache and each
 * collected emission, so nothing mapped is cached and mapper runs on each access.
 */
package app.explore3

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class MappedFlow<T, R>(
    val source: StateFlow<T>,
    val mapper: (T) -> R
) : StateFlow<R> {

    override val value: R
        get() = mapper(source.value)

    override val replayCache: List<R>
        get() = source.replayCache.map(mapper)

    override suspend fun collect(collector: FlowCollector<R>): Nothing {
        source.collect { collector.emit(mapper(it)) }
    }
}
