package app.bluetooth.ui

/**
 * State of the headset page's trailing row: the text it shows and whether it is on.
 */
data class BluetoothTrailUiState(
    val content: String = "",
    val isOnTrailing: Boolean = false,
)
