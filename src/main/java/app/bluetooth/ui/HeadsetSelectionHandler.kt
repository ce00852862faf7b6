package app.bluetooth.ui

import app.bluetooth.popup.UploadViewModel
import utils.DimenUtils

class HeadsetSelectionHandler(
    private val viewModel: UploadViewModel,
    private val kind: Int
) : Function1<String, Unit> {
    /**
     * Kind 0 updates the theme through a copy of the whole UI state and logs a background switch;
     * any other kind sets the video path and logs a video selection.
     */
    override fun invoke(value: String) {
        when (kind) {
            0 -> {
                viewModel.setUiState(viewModel.getUiState().copy(theme = value))
                DimenUtils.logEvent(type = 6, name = "bluetooth_headset_image_window_bg_switch", params = null)
            }
            else -> {
                viewModel.setVideoPath(value)
                DimenUtils.logEvent(type = 6, name = "select_video_success", params = null)
            }
        }
    }
}
