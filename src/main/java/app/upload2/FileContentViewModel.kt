package app.upload2

import androidx.lifecycle.ViewModel
import app.explore3.ImageHelper
import app.explore3.uploadImagePaths
import app.db.migration.WidgetRepository
import app.ui.helpers2.DialogHelper
import java.io.File
import logging.ResourceHelper
import org.json.JSONObject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import toast.ToastUtils
import uistate.EmptyUiState

class FileContentViewModel : ViewModel() {
    val stateFlow = MutableStateFlow(EmptyUiState("", null))
    val stateReader = stateFlow.asStateFlow()

    /**
     * Returns the upload result as JSON text, the cached value for a file uploaded before, or ""
     * when the file is over the size limit or the upload fails.
     */
    suspend fun readFileContent(uriStr: String): String {
        var result = ""
        // 20 * 1024 * 1024 = 20,971,520 bytes; a file of exactly that size still passes.
        val MAX_FILE_SIZE = 20 * 1024 * 1024
        val file = File(uriStr)
        var res: JSONObject? = null
        if (file.length() > MAX_FILE_SIZE) {
            ToastUtils.showToast("上传的文件过大")
            return ""
        }
        // A file that was uploaded before is answered from the cache
        val cachedUrl = WidgetRepository.getInstance().findUploadMsg(file)
        if (!cachedUrl.isNullOrEmpty()) {
            ResourceHelper.log(3, null, null) {
                "file content url is $cachedUrl"
            }
            return cachedUrl
        }
        ResourceHelper.log(3, null, null) {
            "file url is $uriStr"
        }
        val uploadResult = runCatching {
            DialogHelper.awaitResult(ImageHelper.uploadImagePaths(mutableListOf(uriStr)), 2) as List<*>
        }
        if (uploadResult.isSuccess) {
            ResourceHelper.log(3, null, null) {
                "upload file success"
            }
            // Takes the second value of the first pair in the returned list; an empty list or a
            // null second value gives null, which leaves the result empty.
            res = (uploadResult.getOrNull()?.getOrNull(0) as Pair<*, *>?)?.second as JSONObject?
            if (res != null) {
                result = res.toString()
                // Only a successful upload is saved, so a failure is retried on the next call instead
                // of coming back from the cache.
                WidgetRepository.getInstance().saveUploadMsg(file, result)
            }
        }
        return result
    }

}
