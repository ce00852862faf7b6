/*
 * Immutable snapshot of the charging-animation settings screen: media paths, window type, and
 * permission and toggle flags.
 */
package app.charging

data class ChargingAnimationSettingUiState(
    val videoPath: String,
    val hasAllPermission: Boolean,
    val enable: Boolean,
    val windowType: String,
    val imagePath: String,
    val videoVoiceIsEnable: Boolean,
    val bottomBtnIsShow: Boolean,
)
