package app.billing2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * ComposeUiHelperI.onAppDestroy's launched coroutine body (built as (arity 2, null continuation), as
 * a compiled SuspendLambda): measures the catalog load on the shared billing manager.
 */
class GuardedSuspendCoroutine(arity: Int, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Any failure is ignored.
        runCatching<Unit> {
            ComposeUiHelperI.dispatcher.measureCatalogLoad()
        }
    }
}
