package app.explore3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Invokes the callback after one second; cancellation during the delay skips it.
 */
internal class DelayedOneSecondCallback(private val callback: Function0<Any?>) : suspend (CoroutineScope) -> Unit {
    /** The compiled coroutine-body form, which also takes its (unused) completion. */
    constructor(callback: Function0<Any?>, @Suppress("UNUSED_PARAMETER") completion: Any?) : this(callback)

    override suspend fun invoke(scope: CoroutineScope) {
        delay(1000)
        callback.invoke()
    }
}
