package app.bluetooth.popup

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import app.explore3.ImageHelper
import app.explore3.uploadImagePaths
import app.explore3.uploadVideoPaths
import app.actions.lambda.ProviderLambda
import app.norsavio.BluetoothUploadUiState
import logging.Logger
import app.db.migration.WidgetRepository
import app.ui.helpers2.DialogHelper
import app.ui.helpers2.showContributeTypeSelect
import app.box.compose.AudioPickAction
import app.compose.components.loadImage
import app.home.HomeActionLambda
import android.content.Context
import app.viewability.ToastUtils
import org.json.JSONObject
import java.io.File

class UploadViewModel : ViewModel() {
    var uiState: BluetoothUploadUiState by mutableStateOf(
        BluetoothUploadUiState(
            title = "",
            desc = "",
            videoPath = "",
            imagePath = "",
            audioPath = "",
            theme = "gif_window_theme_default",
            windowType = "VIDEO",
            showUploadDialog = false,
            showThemeDialog = false,
            isTransparent = false
        )
    )

    /**
     * Returns the first upload result's JSON as text, or "" when the file is too large or the
     * upload fails.
     */
    suspend fun uploadFile(path: String, isVideo: Boolean): String {
        // files above 20 MB are rejected
        if (File(path).length() > 20 * 1024 * 1024) {
            ToastUtils.toast("上传的文件过大")
            return ""
        }

        val file = File(path)

        // a file that was uploaded before already has a stored result
        val cached = WidgetRepository.getInstance().findUploadMsg(file)
        // An empty stored result counts as a miss, so the file is uploaded again.
        if (!cached.isNullOrEmpty()) {
            Logger.log(3, null, null) { "upload cache hit: $cached" }
            return cached
        }

        Logger.log(3, null, null) { "uploading: $path" }
        val result = runCatching {
            if (isVideo) {
                DialogHelper.awaitResult(ImageHelper.uploadVideoPaths(mutableListOf(path)), 2)
            } else {
                DialogHelper.awaitResult(ImageHelper.uploadImagePaths(mutableListOf(path)), 2)
            } as List<Pair<*, JSONObject>>
        }

        var json = ""
        // A failed or cast-failed upload returns "" and caches nothing, so the next call retries.
        if (result.isSuccess) {
            Logger.log(3, null, null) { "upload finished" }
            val list = result.getOrNull()
            // Only the first result is stored; an empty list or a null second element returns ""
            // and caches nothing.
            val first = list?.getOrNull(0)?.second
            if (first != null) {
                json = first.toString()
                WidgetRepository.getInstance().saveUploadMsg(file, json)
            }
        }
        return json
    }

    fun currentUiState(): BluetoothUploadUiState = uiState

    /** The page's phone step, as the upload pages check it (ProviderLambda 16: the sign-in, the user, RELEASE_GOOGLE_PLAY). */
    fun isPhoneBound(): Boolean = ProviderLambda(16).invoke() == true

    /** Replaces the state with [block]'s copy of it. */
    fun update(block: (BluetoothUploadUiState) -> BluetoothUploadUiState) {
        uiState = block(uiState)
    }

    fun setDynamicPath(path: String) {
        val nowTheme = uiState.theme
        uiState = uiState.copy(
            videoPath = "",
            imagePath = path,
            theme = nowTheme.ifEmpty { "gif_window_theme_default" },
            windowType = "DYNAMIC",
            isTransparent = false
        )
    }

    /** The popup sound of the upload page: the audio picker opens, and its file becomes the draft's sound. */
    fun pickAudio(context: Context) {
        DialogHelper.requestMusicAudioPermission(context, AudioPickAction(context) { path ->
            uiState = uiState.copy(audioPath = path as String)
        })
    }

    /**
     * Publishes the draft: the earphone popup categories are offered, and the chosen one starts the
     * checks and the upload (HomeActionLambda's popup submit); [onFinish] runs once it went through.
     */
    fun publish(context: Context, onFinish: () -> Unit) {
        DialogHelper.showContributeTypeSelect(context, "type_bluetooth", HomeActionLambda(context, this, 29, onFinish))
    }

    /**
     * The page's own-picture choice (the theme sheet's custom entry and the upload sheet's background
     * option): one still image from the gallery, cropped as the tree's bluetooth picker crops it
     * (PictureSelectorAction's image case, ratio 0.99378884), becomes the draft's image.
     */
    fun chooseOwnPicture(context: Context) {
        loadImage(context, 0.99378884f) { path -> setDynamicPath(path) }
    }

    /** The upload sheet's video choice: sent as a daily video (one at a time with [isMyStage]). */
    var isDaily: Boolean by mutableStateOf(false)
        private set

    /** The upload sheet's video choice: sent to the user's own stage (one at a time with [isDaily]). */
    var isMyStage: Boolean by mutableStateOf(false)
        private set

    /** The upload sheet's "daily" option: marks the video as a daily one and closes the sheet. */
    fun setDaily() {
        isDaily = true
        isMyStage = false
        update { it.copy(showUploadDialog = false) }
    }

    /** The upload sheet's "stage" option: marks the video for the user's own stage and closes the sheet. */
    fun setMyStage() {
        isMyStage = true
        isDaily = false
        update { it.copy(showUploadDialog = false) }
    }

    fun setVideoPath(path: String) {
        uiState = uiState.copy(
            videoPath = path,
            imagePath = "",
            audioPath = "",
            theme = "",
            windowType = "VIDEO"
        )
    }


}
