/*
 * Suspends on MainTabFragment.fetchJob.await() and returns whatever it yields, ignoring the scope
 * argument.
 */
package ads.reward

import kotlinx.coroutines.CoroutineScope

class SuspendFetchCoroutine : suspend (CoroutineScope) -> Any? {
    override suspend operator fun invoke(scope: CoroutineScope): Any? {
        return MainTabFragment.fetchJob.await()
    }
}
