/*
 * Runs the resume handler on the dispatcher inside a coroutine scope while holding a semaphore
 * permit, so the permit count limits concurrent calls.
 */
package app.coroutine

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Semaphore

class SuspendInvoker(
    val dispatcher: ClickListener,
    val resumeHandler: Function1<Any?, Any?>,
    val semaphore: Semaphore,
): SuspendFunction {

    override suspend fun invoke(): InvokeResponse {
        semaphore.acquire()
        try {
            return coroutineScope {
                resumeHandler.invoke(dispatcher) as InvokeResponse
            }
        }
        finally {
            // Released in finally so a throwing handler or failed cast still returns the permit.
            semaphore.release()
        }
    }
}
