/*
 * Shows a rewarded ad for the widget-add flow and ends the loading dialog with either its complete
 * or its cancel callback. It reads the widget size type and track style from the extras with
 * defaults, then runs the retrying ad call, which reports progress through a UI task. It posts the
 * result message. A true result or a failure both count as done, but only while the dialog is
 * still attached and the network is up; the done path records the time and today's count.
 */
package app.ads

import ads.reward.RewardAdHelper
import android.app.Activity
import android.content.Context
import android.os.Bundle
import app.bluetooth.ui2.ComposeCallback as UiActionTask
import app.explore3.AppPrefs

import app.explore3.DeviceUtils
import app.island.LyricSupplier
import app.result.ResultMessageSupplier
import helper.ResourceHelper
import io.belvinor.android.box.R
import io.belvinor.android.box.ui.dialog.WidgetAddSubmitAdLoadingDialogView
import toast.ToastUtils
import com.ralrero.widgetbox.proto.WidgetSizeType

class AddSubmitAdLoadingCoroutine(
    private val context: Context,
    private val extra: Bundle?,
    private val dialogView: WidgetAddSubmitAdLoadingDialogView
) {

    /**
     * This must run in a coroutine, and each call ends by invoking exactly one of the dialog's two
     * listeners.
     */
    suspend operator fun invoke() {
        val activity: Activity = DeviceUtils.activity(context)
        val adKey = RewardAdHelper.sdkKeyOne
        // A missing value or one of another type both fall back to SIZE_TYPE_UNSPECIFIED.
        val widgetSizeType = extra?.getSerializable("widget_size_type") as? WidgetSizeType
            ?: WidgetSizeType.SIZE_TYPE_UNSPECIFIED
        val widgetTrackStyle = extra?.getString("widget_track_style") ?: ""
        val result = RewardAdHelper.showRewardWithRetry(
            activity,
            adKey,
            widgetSizeType,
            widgetTrackStyle,
            { UiActionTask(4, context, dialogView).invoke() as Boolean }
        )
        ResourceHelper.bindAppOpenAd(null, ResultMessageSupplier(result, 1))
        // A failed reward result counts like a finished one
        if ((result.getOrNull() == true || result.isFailure) && dialogView.isAttachedToWindow &&
            DeviceUtils.isWifiOrCellularConnected(context)
        ) {
            AppPrefs.put("key_last_widget_add_reward_ad_time", System.currentTimeMillis())
            // The daily counter starts from a default of 0, so a stored value of 2 becomes 3.
            val loadTimeInToday =
                (AppPrefs.get(0, "key_widget_add_reward_ad_load_time_in_today") as Number).toInt() + 1
            AppPrefs.put("key_widget_add_reward_ad_load_time_in_today", loadTimeInToday)
            ResourceHelper.bindAppOpenAd(null, LyricSupplier(23))
            dialogView.onCompleteListener.invoke()
        } else {
            // This branch runs on a false result, a detached dialog or no network connection.
            ToastUtils.show(
                context.getString(R.string.explore_widget_submit_ad_loading_tip_three)
            )
            dialogView.onCancelListener.invoke()
        }
    }
}
