/*
 * Opens a two-item payment channel picker and stores its handle in activity.stateHolder, which
 * PayChannelSwitchListener later dismisses.
 */
package io.belvinor.android.box.ui.health

import picker.PickerPopups

class ChannelPickerDialogAction(val activity: NucleicAcidActivity) : () -> Unit {
  override fun invoke() {
    activity.stateHolder = PickerPopups.showListPicker(
      activity = activity,
      data = listOf("支付宝", "微信"),
      title = "请选择",
      heightRatio = 0.3f,
      listener = PayChannelSwitchListener(activity)
    )
  }
}
