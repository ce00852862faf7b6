package ads.reward

import androidx.lifecycle.asFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * Suspends until RewardAdHelper.coroutineScope completes and returns its result.
 * (Reading: that name is now the reward video's playing flag, so "completes" = the flag turns true.)
 */
class SuspendCallAction : suspend (CoroutineScope) -> Any? {
    override suspend operator fun invoke(scope: CoroutineScope): Any? {
        return RewardAdHelper.coroutineScope.asFlow().first { it }
    }
}
