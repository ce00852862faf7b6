package app.standby.ui

import android.app.Activity
import android.content.Context
import ads.reward.RewardAdHelper
import kotlinx.coroutines.CoroutineScope

/**
 * The add-widget reward step (ActivityContextCoroutine, on the main thread): the reward ad is
 * loaded for [activity] (RewardAdHelper.showSplashAd suspends until loading ends), then the widget's
 * ad state leaves its counting state: success when an ad is ready to show, error when none is (no
 * activity behind the context, a skipped channel, or a failed load).
 */
fun AddWidgetRewardSuspend(
    activity: Activity?,
    context: Context,
    widgetState: WidgetStateHolder,
): suspend CoroutineScope.() -> Unit = {
    if (activity != null) {
        RewardAdHelper.showSplashAd(activity)
    }
    val ready = activity != null && RewardAdHelper.rewardAdLoader?.isReady() == true
    WidgetStateHolder.updateAdState(widgetState, !ready)
}
