/*
 * Compose popups for Bluetooth. ShowEnhancedModeDialog shows only while the view model's trial
 * state is true. It starts a BLE scan once the caller's permission request runs its callback, and
 * it also starts a 15 second timeout. If BleScanCallback runs its lambda first, the dialog
 * switches to the connected texts and reports outside voice true. If the timeout ends first, it
 * stops the scan, switches to the tips texts and reports false. UploadAudioDialog wraps
 * optionsDialog with a single upload option, and clicking it goes through CheckAuthEffect.
 */
@file:JvmName("BluetoothUiKt")

package app.bluetooth.ui

import android.bluetooth.BluetoothManager
import android.content.Context
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import app.bluetooth.popup.BluetoothPopupViewModel
import app.bluetooth.scan.BleScanCallback
import app.box.compose.CheckAuthEffect
import app.dispatch3.ActionRunner
import io.belvinor.android.box.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
@JvmName("showEnhancedModeDialog")
fun ShowEnhancedModeDialog(requestBlePermission: (() -> Unit) -> Unit) {
    val viewModel: BluetoothPopupViewModel = viewModel()
    val localContext = LocalContext.current
    // The scan and all of its effects exist only while trialState is true; when it turns false,
    // they leave composition and the dispose step stops the scan.
    if (viewModel.trialState.value) {
        // enhancedMode only seeds the remembered texts and icon, so later changes to
        // deviceFlagState do not reset them; only the scan callback and the timeout change them
        // afterwards.
        val enhancedMode = viewModel.deviceFlagState.value
        val dialogMessage = remember { mutableStateOf(if (enhancedMode) localContext.getString(R.string.enhanced_mode_dialog_message) else localContext.getString(R.string.bluetooth_low_power_dialog_message)) }
        val summary = remember { mutableStateOf(if (enhancedMode) localContext.getString(R.string.bluetooth_low_power_dialog_summary) else localContext.getString(R.string.bluetooth_speed_dialog_summary)) }
        val ringIcon =
            remember { mutableStateOf(if (enhancedMode) R.drawable.explore_image_item_circle_bg_enable else R.drawable.ic_db) }
        val context = LocalContext.current
        val rememberedAdapter =
            remember {
                val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
                bluetoothManager.adapter
            }
        // Null while Bluetooth is off: nothing scans and the timeout below shows the tips.
        val bluetoothLeScanner = remember { rememberedAdapter.bluetoothLeScanner }
        // Holds the 15 second timeout job so the scan callback can cancel it
        var scanJob: Job? = null
        // Remembered so that startScan, stopScan and the dismiss action all receive one instance,
        // because stopScan must get the same callback passed to startScan. Cancelling scanJob here
        // keeps the timeout from later replacing the connected texts with the tips texts.
        val scanCallback = remember {
            BleScanCallback(bluetoothLeScanner) {
                scanJob?.cancel()
                ringIcon.value = R.drawable.explore_image_item_circle_bg_enable
                dialogMessage.value = context.getString(R.string.bluetooth_connected_dialog_message)
                summary.value = context.getString(R.string.bluetooth_connected_dialog_summary)
                viewModel.updateOutsideVoice(true)
            }
        }
        // The scan starts only if requestBlePermission calls the lambda it is given. If it never
        // does, nothing scans, and the timeout still shows the tips after 15 seconds.
        LaunchedEffect(Unit) {
            requestBlePermission.invoke {
                bluetoothLeScanner?.startScan(scanCallback)
            }
        }
        LaunchedEffect(Unit) {
            // Launched in this effect's scope, so leaving composition cancels the timeout. The
            // state writes after the delay run on an IO thread.
            scanJob = launch(Dispatchers.IO) {
                delay(15000)
                bluetoothLeScanner?.stopScan(scanCallback)
                Log.d("wtf", "扫描15秒结束")
                ringIcon.value = R.drawable.ic_bluetooth_voice_more_icon
                dialogMessage.value = context.getString(R.string.bluetooth_tips_dialog_message)
                summary.value = context.getString(R.string.bluetooth_tips_dialog_summary)
                viewModel.updateOutsideVoice(false)
            }
        }
        // Stopping here covers every way the dialog leaves composition before the timeout, such as
        // dismissal or trialState turning false.
        DisposableEffect(Unit) {
            onDispose {
                bluetoothLeScanner?.stopScan(scanCallback)
            }
        }
        // The icon resource goes in as size. The onDismiss ActionRunner is rebuilt only when the
        // scanner, callback or view model change.
        EnhancedModeDialogContent(
            title = dialogMessage.value,
            subtitle = summary.value,
            size = ringIcon.value,
            onDismiss = remember(bluetoothLeScanner, scanCallback, viewModel) {
                ActionRunner(
                    bluetoothLeScanner,
                    scanCallback,
                    16,
                    viewModel
                )
            }
        )
    }
}
@Composable
@JvmName("uploadAudioDialog")
fun UploadAudioDialog(
    isShow: Boolean,
    onUploadAudioClick: (String) -> Unit,
    onClear: () -> Unit,
    onDismiss: () -> Unit
) {
    val context = LocalContext.current
    if (isShow) {
        optionsDialog(
            isShow = true,
            onDismissCallback = onDismiss,
            title = stringResource(R.string.bluetooth_upload_audio_title),
            optionList = listOf(stringResource(R.string.bluetooth_upload_audio_action_text)),
            onOptionSelected = remember(onUploadAudioClick, context) {
                // The String handler is cast to Function1<Any?, Any?> to fit CheckAuthEffect,
                // which gets it with the context and 1; remember keeps one wrapper until the
                // handler or context changes.
                CheckAuthEffect(context, onUploadAudioClick as Function1<Any?, Any?>, 1)
            },
            onCardClicked = onClear
        )
    }
}
