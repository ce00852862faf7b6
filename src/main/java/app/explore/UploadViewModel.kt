package app.explore

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bluetooth.ui.DialogDismissAction
import app.bluetooth.ui.DialogDismissAction2
import app.explore3.DialogFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.content.Context
import app.charging.ui.VideoPathCallback
import app.explore3.ImageHelper
import app.explore3.uploadImagePaths
import app.explore3.uploadVideoPaths
import app.db.migration.WidgetRepository
import app.ui.helpers2.DialogHelper
import charging.upload.ChargingUploadUiState
import java.io.File
import logging.ResourceHelper
import org.json.JSONObject
import toast.ToastUtils

class UploadViewModel : ViewModel() {

    val uiStateHolder: MutableState<ChargingUploadUiState> = mutableStateOf(
        ChargingUploadUiState(
            title = "",
            videoPath = "",
            imagePath = "",
            windowType = "VIDEO", // 默认视频
            showUploadDialog = false,
            isTransparent = false
        )
    )

    val uiState: ChargingUploadUiState get() = uiStateHolder.value

    fun showUploadDialog() {
        uiStateHolder.value = uiState.copy(showUploadDialog = true)
    }

    fun hideUploadDialog() {
        uiStateHolder.value = uiState.copy(showUploadDialog = false)
    }

    /**
     * Publishes the page's charging animation (the publish button, live while uiState.isValid),
     * as the bluetooth popup's upload page publishes its popup: a loading dialog, then off the main
     * thread the picked file is uploaded and the item created (an image through
     * uploadFileCoroutine, a video through publishChargingVideo); success shows the toast, closes
     * the dialog and runs [onFinish] (DialogDismissAction2 0), failure closes the dialog
     * (DialogDismissAction 1). The page chooses no categories.
     */
    fun publish(context: Context, onFinish: () -> Unit) {
        val dialog = DialogFactory.showLoading(context, 7, null)
        val onSuccess = DialogDismissAction2(context, dialog, onFinish, 0)
        val onFailure = DialogDismissAction(dialog, 1)
        if (uiState.windowType == "VIDEO") {
            viewModelScope.launch(Dispatchers.IO) { publishChargingVideo(this@UploadViewModel, onFailure, "", onSuccess) }
        } else {
            viewModelScope.launch(Dispatchers.IO) { uploadFileCoroutine(this@UploadViewModel, onFailure, "", onSuccess) }
        }
    }

    /**
     * The upload dialog's choice ([index] into its option list: 0 a local photo or video, 1 an
     * image): the picker of that source opens (VideoPathCallback's source choice).
     */
    fun onUploadOptionSelected(context: Context, index: Int) {
        VideoPathCallback(context, this, 1).invoke(index)
    }

    suspend fun uploadFile(filePath: String, isVideo: Boolean): String {
        val file = File(filePath)
        // Files over 40 MB (41,943,040 bytes) are rejected before any upload; the empty return is
        // treated as failure by callers.
        if (file.length() > 40 * 1024L * 1024L) { // 限制40MB
            ToastUtils.show("上传的文件过大")
            return ""
        }

        // 已上传过的文件直接使用缓存的地址
        val ossUrl = WidgetRepository.getInstance().findUploadMsg(file)
        // A cached non-empty address skips the upload entirely, so one file is only uploaded once.
        if (!ossUrl.isNullOrEmpty()) {
            ResourceHelper.log(3, null, null) { ossUrl }
            return ossUrl
        }

        ResourceHelper.log(3, null, null) { filePath }

        // Video and image paths use different upload helpers; both are awaited with the same
        // argument 2.
        val result: Result<List<Pair<Int?, JSONObject?>>?> = runCatching {
            if (isVideo) {
                DialogHelper.awaitResult(
                    ImageHelper.uploadVideoPaths(
                        mutableListOf(filePath)
                    ), 2
                )
            } else {
                DialogHelper.awaitResult(
                    ImageHelper.uploadImagePaths(
                        mutableListOf(filePath)
                    ), 2
                )
            }
        }
        var string = ""
        if (result.isSuccess) {
            ResourceHelper.log(3, null, null) { "upload file success" }
            val pair = result.getOrNull()?.getOrNull(0)
            // If the list or its first pair is missing, nothing is cached and the empty string is
            // returned.
            val json = pair?.second
            if (json != null) {
                string = json.toString()
                WidgetRepository.getInstance().saveUploadMsg(file, string)
            }
        }
        return string
    }
}
