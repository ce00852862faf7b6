/*
 * Builds no-argument click actions whose behaviour is chosen by an integer kind, keeping each
 * constructor's arguments in four untyped slots that invoke casts back. For a material the actions
 * chain: kind 2 checks headset readiness and hands on a kind-1 action, kind 1 requests Bluetooth
 * permissions with a kind-0 action, and kind 0 starts the send to the saved device. The Boolean
 * state marks a send in progress. The internal constructor's action selects an app instead.
 */
package app.wallpaper

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.os.bundleOf
import app.chart.dispatch.AppSelectorState
import app.explore3.AppPrefs
import app.explore3.startTargetActivity
import app.ui.helpers2.DialogHelper
import app.ui.helpers2.showWidgetAddSubmitAdIfEnabled
import io.belvinor.android.box.data.MaterialData
import app.ui.material.MaterialTrackingAction
import io.belvinor.android.box.main.AgreementActivity
import io.belvinor.android.box.ui.bluetooth.compose.Bluetooth
import io.belvinor.android.box.ui.folder.ui.app_selector.ApplicationData
import app.tracking.DimenUtils
import json.JsonUtils
import toast.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ActionFactory : () -> Unit {

   val kind: Int
   val first: Any?
   val fourth: MutableState<*>
   /**
    * The internal constructor puts the ApplicationData here and the keyboard controller in third,
    * while the other constructors put the scope here and the material in third, so invoke's casts
    * hold only for the matching kind.
    */
   val second: Any?
   val third: Any?

   constructor(
      context: Context, state: MutableState<Boolean>,
      scope: CoroutineScope, data: MaterialData) {
      this.kind = 2
      this.first = context
      this.fourth = state
      this.second = scope
      this.third = data
   }

   /**
    * Used by invoke to build the next step of the chain from the same slots, with kind 0 or 1.
    */
   constructor(
      context: Context,
      scope: CoroutineScope,
      data: MaterialData,
      state: MutableState<Boolean>,
      kind: Int) {
      this.kind = kind
      this.first = context
      this.second = scope
      this.third = data
      this.fourth = state
   }

   internal constructor(soft: AppSelectorState, data: ApplicationData,
               onResult: MutableState<TextFieldValue>, keyboard: SoftwareKeyboardController?) {
      this.kind = 3
      this.first = soft
      this.second = data
      this.fourth = onResult
      this.third = keyboard
   }

   override fun invoke() {
      when(this.kind) {
         0 -> {
            val data = this.third as MaterialData
            val context = (this.first as Context)
            val deviceInfo = DimenUtils.getDeviceInfo(context)
            if (deviceInfo != null) {
               DimenUtils.trackClick("use_content_click", deviceInfo, MaterialTrackingAction(data, 1))
            }
            val state = this.fourth as MutableState<Boolean>
            // Set before the device lookup so kind 2 ignores further taps; the no-device branch
            // resets it here, and BluetoothSendCoroutine resets it after the send.
            state.value = true
            val savedDevice = AppPrefs.getPref("", "key_bluetooth_current_device") as String?
            val currentDevice = JsonUtils.instance().fromJson(Bluetooth::class.java, savedDevice) as Bluetooth?
            val address = currentDevice?.address
            // A saved device without an address counts as no device
            val device: Bluetooth? = if (address == null || address.isEmpty()) null else currentDevice

            if (device != null) {
               (this.second as CoroutineScope).launch(Dispatchers.IO) {
                  // Runs the download and transfer on the IO dispatcher.
                  BluetoothSendCoroutine(data, context, device, state).run()
               }
            } else {
               ToastUtils.show(context.getString(2131886551))
               state.value = false
            }
         }

         1 -> {
            val context = this.first as Context
            DialogHelper.requestBluetoothPermissions(context,
               ActionFactory(context, second as CoroutineScope,
                  third as MaterialData, fourth as MutableState<Boolean>, 0))
         }

         2 -> {
            val context = this.first as Context
            val state = this.fourth as MutableState<Boolean>
            // A true state means a send is running, so the tap does nothing.
            if (!state.value) {
               // Only a false result opens AgreementActivity with the bluetooth tab type in its
               // extras; otherwise the helper receives the kind-1 action.
               if (AppPrefs.isBluetoothHeadsetReady() == false) {
                  ToastUtils.show(context.getString(2131887017))
                  val result = bundleOf(
                     Pair(
                        "home_main_tab_type",
                        "home_main_tab_type_bluetooth"
                     )
                  )
                  startTargetActivity(context, AgreementActivity::class, result)
               } else {
                  DialogHelper.showWidgetAddSubmitAdIfEnabled(
                     context, "bluetooth_headset", "",
                        ActionFactory(context, second as CoroutineScope,
                           third as MaterialData, state, 1))
               }
            }
         }

         else -> {
            val selector = first as AppSelectorState
            val data: ApplicationData = this.second as ApplicationData
            // Selects the application, shows its name in the text field and hides the keyboard
            // when a controller was given.
            selector.toggleSelection(data, false)
            val textState: MutableState<TextFieldValue> = this.fourth as MutableState<TextFieldValue>
            textState.value = TextFieldValue(data.name)
            val keyboard: SoftwareKeyboardController? = this.third as SoftwareKeyboardController?
            keyboard?.hide()
         }
      }
   }
}
