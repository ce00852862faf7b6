/*
 * Loads one landing media item and opens it in a window, with a GIF URL taking precedence over a
 * video URL when both are given. Downloaded file paths are stored in MediaPathCache.cache keyed by
 * URL, so repeat loads reuse them and skip both the download and the progress dialog. The dialog
 * shown on the main dispatcher is tracked through the shared dialogRef, which the failure handlers
 * and the final DismissDialogTask both dismiss. Failures inside each media branch show a toast
 * instead of propagating.
 */
package app.ui.material

import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.coroutine4.MediaDownloader
import io.belvinor.android.box.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.explore3.ActivityLauncher
import toast.ToastUtils

class LandingMediaLoader(
    private val gifUrl: String?,
    private val videoUrl: String?,
    private val dialogRef: Ref.ObjectRef<AlertDialog?>,
    private val context: Context,
    private val thumbUrl: String?,
    private val subtitle: String?,
    private val windowTag: String?
)  {
    /**
     * With neither URL set, nothing is opened and only the final dismiss runs.
     */
    suspend fun load() {
        val mainDispatcher = Dispatchers.Main
        val gif = this.gifUrl
        val video = this.videoUrl
        val thumb = this.thumbUrl

        // Failures outside the per-media blocks are swallowed.
        runCatching {
            if (gif != null) {
                // A dialog is shown only when the GIF is not yet cached, i.e. when a download is
                // about to happen.
                if (MediaPathCache.cache[gif] == null) {
                    withContext(mainDispatcher, ShowLoadingDialogTask(dialogRef, context))
                }
                runCatching {
                    val gifPath = MediaPathCache.cache[gif] ?: run {
                        val downloaded = MediaDownloader.downloadVideo(gif)
                        MediaPathCache.cache[gif] = downloaded
                        downloaded
                    }

                    // With no thumbnail URL, an empty string is passed to the window in place of a
                    // path; otherwise the thumbnail is fetched through the same cache.
                    val thumbPath = if (thumb == null) "" else run {
                        MediaPathCache.cache[thumb] ?: run {
                            val downloaded = MediaDownloader.downloadMusic(thumb)
                            MediaPathCache.cache[thumb] = downloaded
                            downloaded
                        }
                    }

                    val youtubeText = context.getString(R.string.video_type_youtube)
                    // The GIF path and thumbnail go in the later path arguments, while the first
                    // path argument stays null, unlike the video branch.
                    ActivityLauncher.openWindow(
                        context,
                        null,
                        youtubeText,
                        100,
                        0,
                        0,
                        0,
                        100,
                        "window_type_gif",
                        gifPath,
                        thumbPath,
                        subtitle ?: "",
                        null,
                        0,
                        windowTag,
                        6201
                    )
                }.onFailure {
                    // The error toast is followed by an immediate dismiss, and the dismiss on the
                    // main dispatcher below still runs afterwards.
                    ToastUtils.show(context.getString(R.string.cm6))
                    dialogRef.element?.dismiss()
                }
            } else if (video != null) {
                // Reached only when gifUrl is null; the same cache-miss test decides whether a
                // dialog is shown.
                if (MediaPathCache.cache[video] == null) {
                    withContext(mainDispatcher, ShowDialogCoroutine(dialogRef, context))
                }
                runCatching {
                    val videoPath = MediaPathCache.cache[video] ?: run {
                        val downloaded = MediaDownloader.downloadCachedVideo(video)
                        MediaPathCache.cache[video] = downloaded
                        downloaded
                    }

                    val youtubeText = context.getString(R.string.video_type_youtube)
                    // Here the video path goes in the second argument, and the GIF-specific
                    // arguments are null.
                    ActivityLauncher.openWindow(
                        context,
                        videoPath,
                        youtubeText,
                        100,
                        0,
                        0,
                        0,
                        100,
                        "window_type_video",
                        null,
                        null,
                        null,
                        null,
                        0,
                        windowTag,
                        7992
                    )
                }.onFailure {
                    ToastUtils.show(context.getString(R.string.cm6))
                    dialogRef.element?.dismiss()
                }
            }

            // Runs after either branch, including after a handled failure, because the inner
            // runCatching blocks swallow their errors.
            withContext(mainDispatcher, DismissDialogTask(dialogRef))
        }
    }
}
