/*
 * Waits one second in the calling coroutine, then invokes the stored listener.
 */
package app.explore3

import kotlinx.coroutines.delay

private class DelayedOneSecondAction(private val action: LongClickListener) {
    suspend fun run() {
        delay(1000)
        action.invoke()
    }
}
