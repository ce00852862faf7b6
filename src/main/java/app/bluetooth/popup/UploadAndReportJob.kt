/*
 * Uploads the video at videoPath and sends a report request that carries its URL, then hands the
 * outcome to BranchContinuation on the main thread. An empty upload URL ends the flow early with a
 * toast and the dismiss action.
 */
package app.bluetooth.popup

import app.bluetooth.ui.DialogDismissAction
import app.bluetooth.ui.DialogDismissAction2
import app.logging.DateUtils
import app.ui.helpers2.DialogHelper
import io.belvinor.android.box.data.ErrorResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import toast.ToastUtils

/**
 * 上传视频并上报
 */
suspend fun uploadAndReport(uiState: UploadViewModel, state: DialogDismissAction, requestExtra: String, onResult: DialogDismissAction2) {
    var url1 = uiState.uploadFile(uiState.uiState.videoPath, true)
    if(url1.isEmpty()){
        ToastUtils.show("上传失败，请重试")
        state.invoke()
        return
    }
    // Exceptions from building or awaiting the request are captured in the Result instead of
    // thrown, so once the upload succeeds the continuation always receives an outcome.
    runCatching<ErrorResponse> {
        // Only the sixth argument carries a URL. The slots that the attachment upload uses for
        // theme, image and audio stay empty here.
        val apiRequest = DateUtils.uploadRequest(
            uiState.uiState.windowType,
            uiState.uiState.title,
            uiState.uiState.desc,
            "",
            "",
            url1,
            "",
            requestExtra,
        )
        DialogHelper.awaitResult2(apiRequest, 2)
    }.let { remote ->
        withContext(
            Dispatchers.Main
        ) { BranchContinuation(remote, onResult, state, null).invokeSuspend(Unit) }
    }
}
