package app.widget.data

/**
 * address, deviceName, videoPath and windowType are required; dismissDelay defaults to 10, and
 * popups are on unless disabled.
 */
data class BluetoothAnimationDbData(
    val address: String,
    val deviceName: String,
    val videoPath: String,
    val customDeviceName: String = "",
    val isEnhancedModeEnable: Boolean = false,
    val windowType: String,
    val imagePath: String = "",
    val audioPath: String = "",
    val musicApp: String = "",
    val theme: String = "gif_window_theme_default",
    val dismissDelay: Int = 10,
    val popupEnable: Boolean = true,
) {
    /**
     * The form decompiled default-argument calls take (BluetoothPairCoroutine's earpop "default material",
     * saved as JSON under key_earpop_default_material and read back by BluetoothHeadsetViewModel):
     * [defaultsMask] is the mask those calls carried (4040 = customDeviceName, imagePath, audioPath,
     * musicApp, theme, dismissDelay and popupEnable left to their defaults); the image, audio and theme
     * values follow, null where the mask left them to their defaults.
     */
    constructor(
        address: String,
        defaultsMask: Int,
        deviceName: String,
        videoPath: String,
        windowType: String,
        imagePath: String?,
        audioPath: String?,
        theme: String?,
    ) : this(
        address = address,
        deviceName = deviceName,
        videoPath = videoPath,
        windowType = windowType,
        imagePath = imagePath ?: "",
        audioPath = audioPath ?: "",
        theme = theme ?: "gif_window_theme_default",
    )
}
