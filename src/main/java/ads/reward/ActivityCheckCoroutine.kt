/*
 * Coroutine body that calls RewardAdHelper.showSplashAd with the activity it holds whenever it
 * runs.
 */
package ads.reward

import android.app.Activity
import kotlinx.coroutines.CoroutineScope

class ActivityCheckCoroutine(val activity: Activity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        RewardAdHelper.showSplashAd(activity)
    }
}
