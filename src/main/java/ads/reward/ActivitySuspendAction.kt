/*
 * Suspend block that, when launched, passes its activity to RewardAdHelper.showSplashAd and
 * ignores the scope argument.
 */
package ads.reward

import android.app.Activity
import kotlinx.coroutines.CoroutineScope

class ActivitySuspendAction(val activity: Activity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        RewardAdHelper.showSplashAd(activity)
    }

}
