/*
 * Holds the Bluetooth settings screen state as an immutable value and derives the image display
 * mode from it. Both checks need windowType equal to "window_type_gif" and a non-empty imagePath,
 * and they differ only on isGifUrl of the lowercased path, so at most one returns true.
 */
package app.bluetooth.ui

import app.explore3.isGifUrl
import io.belvinor.android.box.ui.bluetooth.compose.Bluetooth

/**
 * 蓝牙设置页面 UI 状态
 */
data class BluetoothSettingUiState(
    val pairedDevices: List<Bluetooth>,
    val videoPath: String,
    val deviceName: String,
    val customDeviceName: String,
    val selectedBluetoothDevice: Bluetooth?,
    val hasAllPermission: Boolean,
    val enable: Boolean,
    val isEnhancedModeEnable: Boolean,
    val windowType: String,
    val imagePath: String,
    val audioPath: String,
    val theme: String,
    val dismissDelay: Int
) {
    /**
     * 是否显示动态图
     */
    fun isGifImage(): Boolean {
        if (windowType == "window_type_gif") {
            val path = imagePath
            // Lowercasing first means an upper-case path gets the same result as its lowercase
            // form.
            if (path.isNotEmpty() && path.lowercase().isGifUrl()) {
                return true
            }
        }
        return false
    }

    /**
     * 是否显示静态图
     */
    fun isStaticImage(): Boolean {
        if (windowType == "window_type_gif") {
            val path = imagePath
            if (path.isNotEmpty() && !path.lowercase().isGifUrl()) {
                return true
            }
        }
        return false
    }
}
