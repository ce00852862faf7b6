package app.bluetooth.ui

/**
 * One step of a popup feature's set-up guide (a preview or a permission to grant).
 */
enum class FeatureType {
    Preview,
    BluetoothDeviceSelect,
    BooleanSetting,
    AutoStartPermission,
    FloatingWindowPermission,
    OverplayPermission,
    BackgroundStartPermission,
    ShowLockViewPermission,
}
