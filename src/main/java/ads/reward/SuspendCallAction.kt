package ads.reward

import kotlinx.coroutines.CoroutineScope

/**
 * Suspends until RewardAdHelper.coroutineScope completes and returns its result.
 */
class SuspendCallAction : suspend (CoroutineScope) -> Any? {
    override suspend operator fun invoke(scope: CoroutineScope): Any? {
        return RewardAdHelper.coroutineScope.await()
    }
}
