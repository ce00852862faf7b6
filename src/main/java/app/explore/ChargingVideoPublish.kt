package app.explore

import app.bluetooth.ui.DialogDismissAction
import app.bluetooth.ui.DialogDismissAction2
import app.ui.helpers2.DialogHelper
import io.belvinor.android.box.data.ErrorResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import requests.ItemRequests
import toast.ToastUtils

/**
 * The video half of the charging animation publish (UploadViewModel.publish, window type "VIDEO"),
 * the same steps as uploadFileCoroutine does for an image and as the bluetooth popup's
 * uploadAndReport does for its video: the picked video is uploaded, then the item is created with
 * the address in the video slot; [onSuccess] or [onFailure] runs on the main thread.
 */
suspend fun publishChargingVideo(
    viewModel: UploadViewModel,
    onFailure: DialogDismissAction,
    categories: String,
    onSuccess: DialogDismissAction2
) {
    val videoUrl = viewModel.uploadFile(viewModel.uiState.videoPath, true)
    // An empty address means the size check, the upload or its result failed.
    if (videoUrl.isEmpty()) {
        ToastUtils.show("上传失败，请重试")
        onFailure.invoke()
        return
    }
    val result: Result<ErrorResponse?> = runCatching {
        val request = ItemRequests.createItemRequest(
            viewModel.uiState.windowType,
            viewModel.uiState.title,
            "",
            videoUrl,
            categories
        )
        DialogHelper.awaitResult(request, 2)
    }
    // As AlternateBranchCoroutine decides: a failed request runs the fallback, anything else the success.
    withContext(Dispatchers.Main) { if (result.isFailure) onFailure.invoke() else onSuccess.invoke() }
}
