package app.explore3

import kotlinx.coroutines.flow.StateFlow

/** A read-only state flow holding mapper applied to this flow's value (see DeviceUtils.mapState). */
fun <T, R> StateFlow<T>.mapped(mapper: (T) -> R): StateFlow<R> = DeviceUtils.mapState(this, mapper)
