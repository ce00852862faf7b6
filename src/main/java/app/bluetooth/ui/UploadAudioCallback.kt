/*
 * Routes a callback value by the type set at construction. Type 0 takes an Int choice: choices 0,
 * 1 and 2 each call DialogHelper.requestPhotoVideoOnly with a PictureSelectorAction in mode 1, 2
 * or 3, and other choices do nothing. Any other type takes a file path and uploads it while
 * showing a loading dialog.
 */
package app.bluetooth.ui

import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.bluetooth.popup.UploadViewModel
import app.explore3.DialogFactory
import app.ui.helpers2.DialogHelper

class UploadAudioCallback(
    private val context: Context,
    private val viewModel: UploadViewModel,
    private val type: Int
) : (Any?) -> Unit {
    override fun invoke(action: Any?) {
        when (type) {
            0 -> {
                when (action as Int) {
                    0 -> {
                        DialogHelper.requestPhotoVideoOnly(context, PictureSelectorAction(context, viewModel, 1))
                    }
                    1 -> {
                        DialogHelper.requestPhotoVideoOnly(context, PictureSelectorAction(context, viewModel, 2))
                    }
                    2 -> {
                        DialogHelper.requestPhotoVideoOnly(context, PictureSelectorAction(context, viewModel, 3))
                    }
                }
            }
            else -> {
                val path = action as String
                // An empty path is ignored, so no loading dialog appears and nothing is uploaded.
                if (path.isNotEmpty()) {
                    val progressDialog: AlertDialog = DialogFactory.showLoading(context, 7, null)
                    // The loading dialog goes to AvatarClickAction, which uploadAudio receives as
                    // its finish callback.
                    val onFinish = AvatarClickAction(progressDialog, 2)
                    viewModel.uploadAudio(path, onFinish)
                }
            }
        }
    }
}
