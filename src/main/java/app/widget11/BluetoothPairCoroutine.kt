/*
 * Suspend extension on HeadsetPopupReceiver that shows a dialog while it either runs a
 * BluetoothConnectTask for the receiver's bluetooth value or saves a default video material as
 * JSON. Every branch except earpop-enabled with a device then opens AgreementActivity on the
 * bluetooth home tab. The dialog is created on the main dispatcher and dismissed at the end.
 */
package app.widget11

import app.widget11.HeadsetPopupReceiver
import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import io.belvinor.android.box.R
import io.belvinor.android.box.main.AgreementActivity
import app.base.toast
import app.explore3.AppPrefs
import app.explore3.startTargetActivity
import json.toJson
import app.explore3.translateDurationUnits
import app.widget.data.BluetoothAnimationDbData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun HeadsetPopupReceiver.confirm(deviceAddress: String, context: Context) {
  val wait = withContext(Dispatchers.Main) {
    AlertDialog.Builder(context).show()
  }
  // The converted address is shared by the saved bean and the connect task.
  val address = deviceAddress.translateDurationUnits
  val bluetooth = this.bluetooth
  val bean = BluetoothAnimationDbData("", 4040, "", address, "window_type_video", null, null, null)
  val task = BluetoothConnectTask(bluetooth, address, context)
  // A null bluetooth value counts as no device being available.
  val isBluetoothAvailable = bluetooth != null

  // With earpop enabled, a device means only the task runs, with no navigation or tip; without
  // earpop both branches end on the bluetooth tab with the text_tips_has_vest toast.
  if (AppPrefs.isEarpopEnabled) {
    if (isBluetoothAvailable) {
      task.invoke()
    } else {
      // no paired device: keep the material and send the user to the bluetooth tab
      AppPrefs.putPref("key_earpop_default_material", bean.toJson())
      "\u8bf7\u53bb\u8bbe\u7f6e\u9875\u914d\u5bf9\u4e00\u4e2a\u84dd\u7259\u8bbe\u5907".toast
      val override = bundleOf(
          "home_main_tab_type" to "home_main_tab_type_bluetooth",
      )
      context.startTargetActivity<AgreementActivity>(override)
    }
  } else {
    if (isBluetoothAvailable) {
      task.invoke()
      val override = bundleOf(
          "home_main_tab_type" to "home_main_tab_type_bluetooth",
      )
      context.startTargetActivity<AgreementActivity>(override)
      context.getString(R.string.text_tips_has_vest).toast
    } else {
      // Same pref write as the earpop branch, but the text_tips_has_vest string is shown instead
      // of the inline toast.
      AppPrefs.putPref("key_earpop_default_material", bean.toJson())
      val override = bundleOf(
          "home_main_tab_type" to "home_main_tab_type_bluetooth",
      )
      context.startTargetActivity<AgreementActivity>(override)
      context.getString(R.string.text_tips_has_vest).toast
    }
  }
  // Reached after every branch, so the dialog closes once the task call or navigation returns.
  wait.dismiss()
}
