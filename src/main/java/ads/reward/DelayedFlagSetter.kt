/*
 * Waits delayTime milliseconds, then marks MainTabFragment ready and fires its onReady callback.
 * If the coroutine is cancelled during the wait, neither step runs.
 */
package ads.reward

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedFlagSetter(val delayTime: Long) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope){
        delay(delayTime)
        MainTabFragment.ready = true
        MainTabFragment.onReady.invoke()
    }
}
