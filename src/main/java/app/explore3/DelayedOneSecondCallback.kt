package app.explore3

import kotlinx.coroutines.delay

/**
 * Invokes the callback after one second; cancellation during the delay skips it.
 */
private class DelayedOneSecondCallback(private val callback: Function0<Any?>) {
    suspend fun run() {
        delay(1000)
        callback.invoke()
    }
}
