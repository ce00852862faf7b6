/*
 * Runs one send attempt for the Bluetooth flow: download the material's picture, start a connect
 * task for the device, then after a pause clear the busy flag and report the outcome by toast.
 */
package app.wallpaper

import android.content.Context
import androidx.compose.runtime.MutableState
import app.widget11.BluetoothConnectTask
import app.ui.helpers2.DialogHelper
import app.coroutine4.MediaDownloader
import io.belvinor.android.box.data.MaterialData
import io.belvinor.android.box.ui.bluetooth.compose.Bluetooth
import toast.ToastUtils
import kotlinx.coroutines.delay
import ads.reward.DebugMessageSupplier
import app.logger.ResourceHelper

/** Downloads the material's picture for [bluetooth], then resets [state]. */
class BluetoothSendCoroutine(
   val data: MaterialData,
   val context: Context,
   val bluetooth: Bluetooth,
   val state: MutableState<Boolean>) {

   suspend fun run() {
      try {
         val picUrl: String? = data.item?.picUrl
         // With no picture URL nothing is sent.
         if (picUrl != null) {
            // The downloader's result is cast to a String path; an exception from the download or
            // a failed cast lands in the catch block.
            val path: String = MediaDownloader.downloadPicture(picUrl) as String
            DialogHelper.requestBluetoothPermissions(context,
               BluetoothConnectTask(path, bluetooth, context))
         }
         // Keeps the flag true for at least one more second, during which ActionFactory kind 2
         // ignores taps.
         delay(1000L)
         WallpaperDetailContent.setStateValue(state, false)
         ToastUtils.show(context.getString(if (picUrl != null) 2131888127 else 2131888017))
      } catch (e: Throwable) {
         ToastUtils.show(context.getString(2131888017))
         WallpaperDetailContent.setStateValue(state, false)
         ResourceHelper.log(3, null, DebugMessageSupplier(e, 3))
      }
   }
}
