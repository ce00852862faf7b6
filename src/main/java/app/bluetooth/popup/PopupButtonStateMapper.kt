package app.bluetooth.popup

import app.bluetooth.ui.FeatureState
import app.bluetooth.ui.FeatureType

/**
 * Maps a guide step to two flags: whether the popup guide checks it, and whether it is met. The
 * headset guide (AgreementUpdateScope 1) passes its four checks: the Bluetooth step needs the
 * connect permission and Bluetooth on, the floating-window step the overlay permission, the
 * background-start step that permission.
 */
class PopupButtonStateMapper(
    private val hasAudio: Boolean,
    private val hasVideo: Boolean,
    private val showPreview: Boolean,
    private val showRetry: Boolean,
) : (FeatureState) -> Pair<Boolean, Boolean> {
    override fun invoke(it: FeatureState): Pair<Boolean, Boolean> = when (it.feature) {
        // Needs both the connect permission and Bluetooth on; one alone gives false.
        FeatureType.BluetoothDeviceSelect -> true to (hasAudio&&hasVideo)
        FeatureType.FloatingWindowPermission -> true to showPreview
        FeatureType.BackgroundStartPermission -> true to showRetry
        else -> false to false
    }
}
