/*
 * Shows a reward ad through RewardAdHelper, passing an ActionDispatcher built with this scope. If
 * the result counts as granted and the device is online with the coroutine still active, it stores
 * the current time, increments a counter in AppPrefs, dispatches a LyricSupplier and sets
 * state.rewardComplete to true. Every other path shows the same toast and sets the flag to false.
 */
package app.standby.ui

import android.app.Activity
import android.content.Context
import ads.reward.RewardAdHelper
import app.explore3.AppPrefs
import app.explore3.isWifiOrCellularConnected
import app.island.LyricSupplier
import app.language.ui.ActionDispatcher
import app.toast.ToastUtils
import app.util.ResourceHelper
import com.ralrero.widgetbox.proto.WidgetSizeType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.addWidgetRewardSuspend(
    activity: Activity?,
    context: Context,
    state: WidgetStateHolder,
) {
    val rewardAdHelper = RewardAdHelper
    // Requires a non-null activity: the !! throws before any ad is shown if it is null.
    val addWidgetlocationeffectivecount = rewardAdHelper.showRewardWithRetry(activity!!, RewardAdHelper.sdkKeyOne, WidgetSizeType.SIZE_TYPE_UNSPECIFIED, "", ActionDispatcher(16, context, this) as () -> Boolean)
    // A failed ad result is treated like a granted reward.
    if (addWidgetlocationeffectivecount.isSuccess && addWidgetlocationeffectivecount.getOrNull() == true || addWidgetlocationeffectivecount.isFailure) {
        // Even a granted reward is dropped when offline or when the scope was cancelled while the
        // ad ran.
        if (context.isWifiOrCellularConnected() && isActive) {
            AppPrefs.put("key_last_widget_add_reward_ad_time", System.currentTimeMillis())
            // Reads the stored count, adds one and writes it back.
            val widgetAddRewardAdLoadTimeInToday = AppPrefs.get(0, "key_widget_add_reward_ad_load_time_in_today") + 1
            AppPrefs.put("key_widget_add_reward_ad_load_time_in_today", widgetAddRewardAdLoadTimeInToday)
            ResourceHelper.dispatch(null, LyricSupplier(23))
            state.rewardComplete = true
        } else {
            // This branch and the outer else behave the same, so connectivity loss and a declined
            // reward look identical to the user.
            val openLogo = context.getString(2131886799)
            ToastUtils.show(openLogo)
            state.rewardComplete = false
        }
    } else {
        val openLogo = context.getString(2131886799)
        ToastUtils.show(openLogo)
        state.rewardComplete = false
    }
}
