package app.explore3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Invokes the callback after one second; cancellation during the delay skips it.
 */
internal class DelayedOneSecondCallback(private val callback: Function0<Any?>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(1000)
        callback.invoke()
    }
}
