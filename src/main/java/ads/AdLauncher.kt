package ads

import ads.reward.RewardAdHelper
import ads.reward.SimpleWidgetTrackable
import android.content.Context
import android.os.Bundle
import app.explore3.AppPrefs
import app.explore3.DeviceUtils
import com.ralrero.widgetbox.proto.WidgetSizeType
import kotlinx.coroutines.launch

/**
 * The app's entry for showing a rewarded ad from a plain (non-suspending) caller (Submit's add
 * button). Reading from its caller: the scene id, a further label ("" there), the widget's
 * tracking values in a Bundle ("widget_size_type", "widget_track_style"), then the reward callback
 * and the other-outcome callback. It hands on to RewardAdHelper (load, show, timeouts, toasts) and
 * only when that reports the reward as granted (true) records the watched ad (time and today's
 * count) and runs [onReward]; any other outcome runs [onFailed].
 */
object AdLauncher {

    fun showRewardAd(
        context: Context,
        sceneId: String,
        label: String,
        params: Bundle,
        onReward: () -> Unit,
        onFailed: () -> Unit
    ) {
        val activity = DeviceUtils.getActivity(context)
        if (activity == null) {
            onFailed()
            return
        }
        val trackable = SimpleWidgetTrackable(
            params.getSerializable("widget_size_type") as? WidgetSizeType
                ?: WidgetSizeType.SIZE_TYPE_UNSPECIFIED,
            params.getString("widget_track_style") ?: ""
        )
        RewardAdHelper.adScope.launch {
            if (RewardAdHelper.loadAndShowRewardAd(activity, sceneId, trackable) == true) {
                // The watched ad counts toward today's limit, as the add dialog's other ad paths record it.
                AppPrefs.put("key_last_widget_add_reward_ad_time", System.currentTimeMillis())
                AppPrefs.put("key_widget_add_reward_ad_load_time_in_today", AppPrefs.get(0, "key_widget_add_reward_ad_load_time_in_today") + 1)
                onReward()
            } else {
                onFailed()
            }
        }
    }
}
