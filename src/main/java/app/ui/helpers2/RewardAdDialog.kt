package app.ui.helpers2

import android.content.Context
import android.os.Bundle
import ads.AdLauncher

/**
 * The rewarded ad of a scene as DialogHelper.show names it (ZenteNixPermissionAction mode 0 shows
 * the dynamic island's "dynamic_island" scene with no label and no tracking values): the ad's
 * arguments are AdLauncher.showRewardAd's, a missing [params] meaning no tracking values;
 * [onReward] runs once the reward is granted, [onFailed] on any other outcome. Whether an ad is
 * due at all is the caller's check (shouldShowRewardAd).
 */
fun DialogHelper.show(
    context: Context,
    sceneId: String,
    label: String,
    params: Bundle?,
    onReward: () -> Any?,
    onFailed: () -> Any?,
) = AdLauncher.showRewardAd(context, sceneId, label, params ?: Bundle(), { onReward() }, { onFailed() })
