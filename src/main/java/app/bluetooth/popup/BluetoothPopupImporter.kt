/*
 * Redeems a key and ref against the bluetooth-popup endpoint and, when the response carries data,
 * downloads its media and writes it into the stored animation record of the current Bluetooth
 * device. run() waits for the typed response, reads the current device from preferences JSON,
 * updates that record's theme, downloads picture, audio and video each in its own runCatching so
 * one failure leaves the others intact, then saves either the picture with audio or the video. The
 * callback runs after a redeem that returns data, and also when the request throws.
 */
package app.bluetooth.popup

import app.actions.WidgetCallbackRunner
import auth.HttpFacade
import app.sentry.AppContextHolder
import app.widget.dao.BluetoothAnimationDaoImpl
import app.db.migration.WidgetRepository
import app.ui.helpers2.DialogHelper
import app.http.HttpRequest
import io.belvinor.android.box.data.BluetoothPopupImportData
import io.belvinor.android.box.data.BluetoothPopupImportResponse
import io.belvinor.android.box.ui.bluetooth.compose.Bluetooth
import app.coroutine4.MediaDownloader
import app.explore3.AppPrefs
import json.JsonUtils
import toast.ToastUtils

class BluetoothPopupImporter(
    private val key: String,
    private val ref: String,
    private val callback: WidgetCallbackRunner,
) {
    suspend fun run() {
        runCatching {
            val request: HttpRequest = HttpFacade.getTyped(
                "/v1/widgets/bluetooth-popup/redeem",
                BluetoothPopupImportResponse::class
            )
            request.addParam(key, "key")
            request.addParam(ref, "ref")
            // Any exception thrown here, including a failed cast of the awaited value, becomes the
            // failure result checked at the end of run().
            DialogHelper.awaitResult(request.dataObservable(), 4) as BluetoothPopupImportResponse?
        }.let { result ->

            val data: BluetoothPopupImportData? = result.getOrNull()?.data
            if (data != null) {
                // The device is null when the stored JSON is missing or its address is empty;
                // every record update below is then skipped, except the theme lookup, which
                // searches with an empty address.
                val bluetooth = JsonUtils.getGson()
                    .fromJson(
                        Bluetooth::class.java,
                        AppPrefs.getPref("", "key_bluetooth_current_device") as String?
                    )
                    ?.takeIf { it.address.isNotEmpty() }
                // The theme is written only when photoUrl is present, and before the picture
                // downloads. The value is the downloaded picture, or null when there is no photo
                // or any step throws.
                val imageOrginTheme = runCatching {
                    data.photoUrl?.let { photoUrl ->
                        // 先更新当前设备的主题
                        val db = WidgetRepository.getInstance().db
                        (db.bluetoothAnimationDao() as BluetoothAnimationDaoImpl).findByAddress(bluetooth?.address ?: "")
                            ?.let {
                                val copy = it.copy(
                                    theme = data.transformToUiTheme()
                                )
                                (db.bluetoothAnimationDao() as BluetoothAnimationDaoImpl).update(*arrayOf(copy))

                            }
                        MediaDownloader.downloadPicture(photoUrl)
                    }
                }.getOrNull()
                val audio = runCatching {
                    data.audioUrl?.let {
                        MediaDownloader.downloadAudio(it)
                    }
                }.getOrNull()

                val video = runCatching {
                    data.video?.let {
                        MediaDownloader.downloadM4a(it.url)
                    }
                }.getOrNull()

                // A non-null picture wins: also returns it, so the video branch after ?: is
                // skipped. Saving the picture clears videoPath, and a missing audio file is stored
                // as an empty string.
                imageOrginTheme?.also { image ->
                    // 添加数据
                    bluetooth?.let { device ->
                        val db = WidgetRepository.getInstance().db
                        (db.bluetoothAnimationDao() as BluetoothAnimationDaoImpl).findByAddress(device.address)
                            ?.let {
                                val copy = it.copy(
                                    videoPath = "",
                                    windowType = data.transformToUiWindowType(),
                                    imagePath = image,
                                    audioPath = audio ?: ""
                                )
                                (db.bluetoothAnimationDao() as BluetoothAnimationDaoImpl).update(*arrayOf(copy))
                            }
                    }
                } ?: video?.also { videoPath ->
                    // 添加数据
                    bluetooth?.let { device ->
                        val db = WidgetRepository.getInstance().db
                        (db.bluetoothAnimationDao() as BluetoothAnimationDaoImpl).findByAddress(device.address)
                            ?.let {
                                val copy = it.copy(
                                    videoPath = videoPath,
                                    windowType = data.transformToUiWindowType()
                                )
                                (db.bluetoothAnimationDao() as BluetoothAnimationDaoImpl).update(*arrayOf(copy))

                            }
                    }
                }
                // A successful redeem with data always gets the toast and the callback, even when
                // every download failed.
                ToastUtils.show(AppContextHolder.context.getString(2131888127))
                callback()
            }
            // A thrown request yields null data, so only this branch calls back.
            if (result.exceptionOrNull() != null) {
                callback()
            }
        }
    }
}
