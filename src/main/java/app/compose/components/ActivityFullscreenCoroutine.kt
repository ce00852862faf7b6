/*
 * Preloads a reward ad for the context's activity, but only when the flag is true.
 */
package app.compose.components

import android.content.Context
import ads.reward.RewardAdHelper
import app.explore3.DeviceUtils

private suspend fun activityFullscreenCoroutine(
    onItemClick: Boolean, itemBuilder: Context
) {
    if (onItemClick) RewardAdHelper.preloadRewardAd(DeviceUtils.activity(itemBuilder))
}
