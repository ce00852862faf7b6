/*
 * Uploads the image at uiState.imagePath on a background coroutine, then creates an item from the
 * returned address and reports back on the main thread. An empty address stops early with a toast
 * and onResult. Otherwise, an exception while creating the item runs onResult, and normal
 * completion runs onError.
 */
package app.explore

import app.bluetooth.ui.DialogDismissAction
import app.bluetooth.ui.DialogDismissAction2
import app.ui.helpers2.DialogHelper
import io.belvinor.android.box.data.ErrorResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import requests.ItemRequests
import toast.ToastUtils as ToastHelper

suspend fun uploadFileCoroutine(
    viewModel: UploadViewModel,
    onResult: DialogDismissAction,
    filePath: String,
    onError: DialogDismissAction2
) {
    // The uploaded file comes from view-model state, not filePath; filePath only goes into the
    // item request.
    val ossUrl = viewModel.uploadFile(viewModel.uiState.imagePath, false)
    if (ossUrl.isEmpty()) {
        withContext(Dispatchers.Main) {
            ToastHelper.show("上传失败，请重试")
            onResult.invoke()
        }
        return
    }

    // Only whether the call threw decides the outcome; the returned ErrorResponse is never
    // inspected.
    val result: Result<ErrorResponse?> = runCatching {
        val itemCreateReq = ItemRequests.createItemRequest(
            viewModel.uiState.windowType,
            viewModel.uiState.title,
            ossUrl,
            "",
            filePath
        )
        DialogHelper.awaitResult(itemCreateReq, 2)
    }
    // 结果回到主线程处理
    withContext(Dispatchers.Main) { if (result.isFailure) onResult.invoke() else onError.invoke() }
}
