/*
 * Uploads a file through UploadViewModel, then submits the returned key together with the bucket,
 * region and uploadedKey, and hands the outcome to UploadResultHandler on the main thread.
 */
package app.explore

import api.submitUpload
import io.belvinor.android.box.data.ErrorResponse
import app.ui.helpers2.DialogHelper
import app.bluetooth.ui.DialogDismissAction
import app.bluetooth.ui.DialogDismissAction2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import toast.ToastUtils

class FileUploadCoroutine(
    private val viewModel: UploadViewModel,
    private val onComplete: DialogDismissAction,
    private val uploadedKey: String,
    private val coroutineScope: DialogDismissAction2
) {
    suspend fun run() {
        val key = viewModel.uploadFile(viewModel.uiState.uploadToken, true)
        // An empty key means the upload failed: a toast shows, onComplete runs and nothing is
        // submitted.
        if (key.isEmpty()) {
            ToastUtils.showToast("上传失败，请重试")
            onComplete.invoke()
            return
        }
        // A failing submit is kept in the Result instead of being thrown, so UploadResultHandler
        // receives both success and failure.
        val result: Result<ErrorResponse?> = runCatching {
            DialogHelper.awaitResult(
                submitUpload(
                    viewModel.uiState.bucket,
                    viewModel.uiState.region,
                    "",
                    key,
                    uploadedKey
                ),
                2
            )
        }
        withContext(Dispatchers.Main) {
            UploadResultHandler(result, coroutineScope, onComplete).handle()
        }
    }
}
