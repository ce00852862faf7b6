/*
 * Suspends one second in the caller's coroutine, then invokes the stored function.
 */
package app.explore3

import kotlinx.coroutines.delay

private class DelayedOneSecondRunner(private val action: Function0<Any?>) {
    suspend fun run() {
        delay(1000)
        action.invoke()
    }
}
