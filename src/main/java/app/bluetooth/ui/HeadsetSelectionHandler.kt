/*
 * Handles a chosen string. Kind 0 stores it as the theme and logs a background switch event, and
 * any other kind passes it to setVideoPath and logs a video selection event.
 */
package app.bluetooth.ui

import app.bluetooth.popup.UploadViewModel
import helpers.DimenUtils

class HeadsetSelectionHandler(
    private val viewModel: UploadViewModel,
    private val kind: Int
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        when (kind) {
            0 -> {
                // copy builds a new state with only theme changed, and assigning it to uiState
                // replaces the whole state object.
                viewModel.uiState = viewModel.uiState.copy(theme = value)
                DimenUtils.logEvent("bluetooth_headset_image_window_bg_switch", null, null)
            }
            else -> {
                viewModel.setVideoPath(value)
                DimenUtils.logEvent("select_video_success", null, null)
            }
        }
    }
}
