/*
 * Saves a material's picture to the device gallery as a suspend job, reporting progress through
 * two caller-supplied Compose states. Success clears loadingState after a one-second pause, while
 * any thrown exception shows a failure toast and clears isDownloading instead.
 */
package app.wallpaper

import toast.ToastUtils
import android.content.Context
import android.provider.MediaStore
import androidx.compose.runtime.MutableState
import app.coroutine4.MediaDownloader
import io.belvinor.android.box.R
import io.belvinor.android.box.data.MaterialData
import kotlinx.coroutines.delay
import util.DimenUtils

class DownloadWallpaperJob(
    private val context: Context,
    private val callback: Function1<Any?, Any?>,
    private val data: MaterialData,
    private val loadingState: MutableState<Boolean>,
    private val isDownloading: MutableState<Boolean>
) {
    suspend fun run()  {
        runCatching {
            DimenUtils.getTrackable(context)?.let {
                DimenUtils.track("download_wallpaper", it,callback)
            }

            // When item or picUrl is null, nothing is saved and no success toast appears, yet the
            // delay and loading reset below still run.
            data.item?.picUrl?.let { url ->
                val resolver = context.contentResolver
                val md5uri = MediaDownloader.downloadPicture(url)
                // The millisecond timestamp in the title keeps repeated saves from sharing one
                // name.
                MediaStore.Images.Media.insertImage(resolver, md5uri, "wallpaper_"+System.currentTimeMillis(), "wallpaper")
                ToastUtils.showToast(context.getString(R.string.download_success_message))
            }

            delay(1000)
            loadingState.value = false
        }.getOrElse {
            ToastUtils.showToast(context.getString(R.string.setting_failed_message))
            isDownloading.value = false
        }
    }
}
