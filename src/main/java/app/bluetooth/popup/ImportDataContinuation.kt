package app.bluetooth.popup

import app.coroutine4.MediaDownloader
import app.language.ui.ActionDispatcher
import io.belvinor.android.box.data.BluetoothPopupImportData
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The headset popup's import step after a redeemed code (PopupImportContinuation launches it on the
 * IO dispatcher with the redeemed window): the window's picture, sound and video are downloaded to
 * local files, the selected device takes the window's type, theme and those files
 * (BluetoothHeadsetViewModel.applyImportedWindow), and [onDone] (ActionDispatcher 24: closes the
 * loading dialog and confirms) runs on the main thread. A failed download ends the step without
 * changing the device; the loading dialog is still closed.
 */
class ImportDataContinuation(
    private val data: BluetoothPopupImportData,
    private val viewModel: BluetoothHeadsetViewModel,
    private val onDone: ActionDispatcher,
) : suspend (CoroutineScope) -> Unit {

    // The coroutine-lambda form PopupImportContinuation builds: (data, viewModel, onDone, completion).
    constructor(
        data: BluetoothPopupImportData,
        viewModel: BluetoothHeadsetViewModel,
        onDone: ActionDispatcher,
        completion: Continuation<*>?,
    ) : this(data, viewModel, onDone)

    override suspend fun invoke(scope: CoroutineScope) {
        runCatching {
            val imagePath = data.photoUrl?.takeIf { it.isNotEmpty() }?.let { MediaDownloader.downloadPicture(it) } ?: ""
            val audioPath = data.audioUrl?.takeIf { it.isNotEmpty() }?.let { MediaDownloader.downloadAudio(it) } ?: ""
            val videoPath = data.video?.url?.takeIf { it.isNotEmpty() }?.let { MediaDownloader.downloadVideo(it) } ?: ""
            viewModel.applyImportedWindow(
                windowType = data.transformToUiWindowType(),
                theme = data.transformToUiTheme(),
                imagePath = imagePath,
                audioPath = audioPath,
                videoPath = videoPath,
            )
        }.onFailure { it.printStackTrace() }
        withContext(Dispatchers.Main) { onDone.invoke() }
    }
}
