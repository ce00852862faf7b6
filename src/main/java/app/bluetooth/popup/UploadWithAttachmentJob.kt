/*
 * Uploads the image and, when audioPath is set, the audio file. It then reports both URLs with the
 * theme and hands the result to ErrorBranchContinuation on the main thread. Either failed upload
 * ends the flow with a toast and the dismiss action before any request is sent.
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
 * 上传图片（及可选的音频）并上报
 */
suspend fun uploadWithAttachment(uiState: UploadViewModel, state: DialogDismissAction, requestExtra: String, onResult: DialogDismissAction2) {
    var url = uiState.uploadFile(uiState.uiState.imagePath, false)
    // Null means no audio was asked for, and an empty string means the audio upload failed. The
    // check below tells the two apart.
    var audioUrl: String? = null
    //audioPath 非空时才上传音频
    if(uiState.uiState.audioPath.isNotEmpty()){
        audioUrl = uiState.uploadFile(uiState.uiState.audioPath, true)
    }
    // Both uploads run before this check, so the audio is still uploaded when the image upload has
    // already failed.
    if(url.isEmpty()){
        ToastUtils.show("上传失败，请重试")
        state.invoke()
        return
    }else if (audioUrl!=null&&audioUrl.isEmpty()) {
        ToastUtils.show("上传失败，请重试")
        state.invoke()
        return
    }
    runCatching<ErrorResponse> {
        val apiRequest = DateUtils.uploadRequest(
            uiState.uiState.windowType,
            uiState.uiState.title,
            uiState.uiState.desc,
            uiState.uiState.theme,
            url,
            "",
            audioUrl?: "",
            requestExtra,
        )
        DialogHelper.awaitResult2(apiRequest, 2)
    }.let { remote ->
        withContext(
            Dispatchers.Main
        ) { ErrorBranchContinuation(remote, onResult, state, null).invokeSuspend(Unit) }
    }
}
