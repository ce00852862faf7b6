package app.language.ui

/*
 * Cases 25 and 26 of app.language.ui.ActionDispatcher (the merged-lambda class), moved out of its
 * `when (kind)`: nothing in the tree constructs an ActionDispatcher of kind 25 or 26 (every
 * constructor call passes a literal kind: 1, 2, 3, 7, 8, 9, 11, 14, 16, 18, 19, 20, 21, 24, 27).
 * They are written against members that stand nowhere in the tree: BluetoothSettingUiState.isBusy,
 * .darkStyle, .leftEarImage, .rightEarImage, .caseImage, .backgroundImage (another version's headset
 * state), ActivityLauncher.startHeadsetPopup (a launcher with those parameters) and a
 * ComposeCallback(state, 14) constructor (the tree's ComposeCallback takes only an id).
 * The case lines stand as they were, one private function per case.
 */

import app.bluetooth.ui.BluetoothSettingUiState
import android.content.Context
import toast.ToastUtils
import core.AppGlobals
import app.dispatch3.ComposeCallback
import app.explore3.ActivityLauncher

@Suppress("UNCHECKED_CAST")
private fun actionDispatcherCase25(target: Any?, payload: Any?): Any? = run {
            // case 25
                val state = target as BluetoothSettingUiState
                val onClick = payload as () -> Any?
                if (!state.isBusy) onClick.invoke()
                Unit
}

@Suppress("UNCHECKED_CAST")
private fun actionDispatcherCase26(target: Any?, payload: Any?): Any? = run {
            // case 26
                val state = target as BluetoothSettingUiState
                val context = payload as Context
                if (!state.hasAllPermission) {
                    ToastUtils.show("请打开耳机弹窗权限")
                } else {
                    AppGlobals.post(ComposeCallback(state, 14))
                    val streamTypeShortName = state.deviceName
                    val upCallTypeShortName = state.customDeviceName.ifEmpty { state.deviceName }
                    val volume = if (state.darkStyle) -1 else 100
                    val volume2 = if (state.darkStyle) 100 else -1
                    val anc = if (state.darkStyle) 100 else -1
                    val antiWindNoise = if (state.darkStyle) 100 else -1
                    val airWindNoiseReduction = if (state.darkStyle) -1 else 100
                    ActivityLauncher.startHeadsetPopup(
                        context,
                        streamTypeShortName,
                        upCallTypeShortName,
                        volume,
                        volume2,
                        anc,
                        antiWindNoise,
                        airWindNoiseReduction,
                        state.leftEarImage,
                        state.rightEarImage,
                        state.caseImage,
                        state.backgroundImage,
                        state.selectedBluetoothDevice?.address ?: "",
                        state.theme,
                        null,
                        24576,
                    )
                }
                Unit
}
