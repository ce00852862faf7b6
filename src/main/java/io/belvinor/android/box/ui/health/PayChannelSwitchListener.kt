/*
 * Applies the picked payment channel by dismissing the picker, saving the choice to both
 * HealthCodeConfig and AppPrefs, updating the view model label, refreshing all widgets, and
 * showing a toast.
 */
package io.belvinor.android.box.ui.health

import com.blankj.utilcode.util.ToastUtils
import settings.AppPrefs
import settings.HealthCodeConfig
import utils.KeyValueStore
import widget.WidgetUpdater

class PayChannelSwitchListener(
  val activity: NucleicAcidActivity,
) : (Int) -> Unit {

  // which: index picked in the channel list, 0 for Alipay and 1 for WeChat
  override fun invoke(which: Int) {
    var msg = "设置成功😆"
    activity.stateHolder?.dismiss()
    // Picking WeChat also clears the key_shortcut_scheme_2 flag, while picking Alipay leaves that
    // flag unchanged.
    if (which == 1) {
      KeyValueStore.put("key_shortcut_scheme_2", false)
    }
    val isAlipay = which == 0
    HealthCodeConfig.useAlipay = isAlipay
    AppPrefs.useAlipay.set(isAlipay)
    activity.viewModel.payChannel.value = if (which != 0) "微信" else "支付宝"
    WidgetUpdater.updateAll()
    ToastUtils.showShort(msg)
  }
}
