/*
 * Decides whether the widget-add flow may run, with the choice possibly gated by a rewarded ad,
 * then pushes the widgets. runWidgetDialog reads the basic config only when the device product is
 * "huawei". Every other device must see an ad. showWidgetDialog keeps a tip dialog up while
 * WidgetManager.updateWidgetsInternal runs. After that it shows a notice dialog or a toast and
 * calls confirmCallback.
 */
package app.widget9

import ads.reward.RewardAdHelper
import ads.reward.getOrNull
import ads.reward.isFailure
import android.app.Activity
import android.content.Context
import kotlin.coroutines.cancellation.CancellationException
import app.explore3.DeviceUtils
import app.explore3.DialogFactory
import app.explore3.isHonorDevice
import app.rallanex.AppSettings
import app.rallanex.AppState
import device.MemoryInfoKind
import app.ui.helpers2.DialogHelper
import json.JsonUtils
import toast.ToastUtils
import io.belvinor.android.box.R
import io.belvinor.android.box.data.ConfigBasicInfo
import io.belvinor.android.box.data.SimpleWidget

suspend fun runWidgetDialog(
  context: Context,
  list: List<SimpleWidget>,
  confirmCallback: () -> Unit
) {
  runCatching {
    val isHuawei = DeviceUtils.deviceProduct == "huawei"
    var needShowAd = true
    if (isHuawei) {
      // The in-memory config is preferred. The stored JSON string is parsed only when that is
      // null. If both give null, needShowAd stays true.
      val basicInfo = AppState.basicConfig
        ?: JsonUtils.getInstance().fromJson(
            ConfigBasicInfo::class.java,
            AppSettings.configBasicInfo.get()
        )
      if (basicInfo != null) {
        needShowAd = basicInfo.homeWidgetKitDialogNeedShowAd
      }
    }

    var canShow = !needShowAd
    if (!canShow) {
      val result = RewardAdHelper.loadAndShowRewardAd(context as Activity, RewardAdHelper.sdkKeyTwo, null)
      // A success with a non-null value allows the dialog. A success with a null value leaves
      // canShow false, so the toast shows. A failure falls through to the device check.
      if (result.isFailure || result.getOrNull() == null) {
        if (result.isFailure) {
          // without the ad, only these devices still get the dialog
          val device = DeviceUtils.deviceProduct
          canShow = device == "huawei" || MemoryInfoKind.isHuaweiDevice() || isHonorDevice()
        }
      } else {
        canShow = true
      }
    }
    if (canShow) {
      showWidgetDialog(context, list, confirmCallback)
    } else {
      ToastUtils.show(context.getString(2131886799))
    }
  }.onFailure {
    // Cancellation is rethrown so the coroutine cancels normally. Any other failure is dropped
    // without a message.
    if (it is CancellationException) throw it
  }
}

suspend fun showWidgetDialog(
  context: Context,
  list: List<SimpleWidget>,
  confirmCallback: () -> Unit,
) {
  val tipDialog = DialogFactory.showTipDialog(
    context, 4, context.getString(R.string.widget_add)
  )
  // The finally block dismisses the tip dialog even when the update throws. That exception still
  // propagates and skips the steps below.
  try {
    WidgetManager.updateWidgetsInternal(context, list)
  } finally {
    DialogFactory.dismissDialog(tipDialog)
  }
  if (MemoryInfoKind.isDomesticRom() || MemoryInfoKind.isNoahRom()) {
    DialogHelper.showNoticeDialog(context)
  } else {
    ToastUtils.show(context.getString(R.string.push_widget_notify_remove_rom_tips))
  }
  // Reached only after the update completes without throwing.
  confirmCallback.invoke()
}
