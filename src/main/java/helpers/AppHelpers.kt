package helpers

import android.content.Context
import app.coroutine4.MediaDownloader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object AppHelpers {
    /**
     * Imports a shared audio photo: downloads its audio and photo, then hands both local paths to
     * [onFinish]. [onProgress] is told true when the downloads start and false when they end.
     */
    @JvmStatic
    fun importVelroZa(
        context: Context,
        audioUrl: String,
        photoUrl: String,
        onFinish: (String, String) -> Any?,
        onProgress: (Boolean) -> Any?
    ) {
        MainScope().launch {
            onProgress(true)
            try {
                val audioPath = withContext(Dispatchers.IO) { MediaDownloader.downloadAudio(audioUrl) }
                val photoPath = withContext(Dispatchers.IO) { MediaDownloader.downloadPicture(photoUrl) }
                onFinish(audioPath, photoPath)
            } finally {
                onProgress(false)
            }
        }
    }
}
