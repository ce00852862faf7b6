/*
 * Handles media-picking results for the upload page; the construction type chooses the role. Type
 * 0 takes a video path; a non-empty one shows a loading dialog and runs applyCheckResult on the
 * view model scope with Dispatchers.IO, plus a dismiss action for that dialog. Other types take a
 * source code: 0 requests photo/video, and 1 calls loadImage with a new type-0 instance, so a
 * returned String goes through the first branch.
 */
package app.charging.ui

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.explore.applyCheckResult
// The charging upload page's model (applyCheckResult and ChargingCallback 1 take it under this name).
import app.explore.UploadViewModel as VideoImportViewModel
import app.explore3.DialogFactory
import app.ui.helpers2.DialogHelper
import app.compose.components.loadImage
import app.bluetooth.ui.DialogDismissAction
import app.util.ScreenMetrics
import coroutines.CoroutineLauncher
import kotlinx.coroutines.Dispatchers

class VideoPathCallback(private val context: Context, private val viewModel: VideoImportViewModel, private val type: Int): Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                val videoPath = p1 as String
                // An empty path shows no dialog and launches nothing.
                if (videoPath.length > 0) {
                    val dialog = DialogFactory.showLoadingDialog(context, 7, null)
                    val action = DialogDismissAction(dialog, 10)
                    val scope = viewModel.viewModelScope
                    val dispatcher = Dispatchers.IO
                    CoroutineLauncher.launch(scope, dispatcher, null, { applyCheckResult(viewModel, videoPath, action) }, 2)
                }
            }
            else -> {
                val source = p1 as Int
                when (source) {
                    0 -> DialogHelper.requestPhotoVideoOnly(context, ChargingCallback(1, context, viewModel))
                    // The ratio is width over height as floats; for example, 1080 by 2400 gives
                    // 0.45.
                    1 -> loadImage(context, (ScreenMetrics.getScreenWidth().toFloat() / ScreenMetrics.getScreenHeight().toFloat()), VideoPathCallback(context, viewModel, 0))
                }
            }
        }
    }
}
