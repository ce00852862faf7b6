/*
 * Resolves a local file path for a preview item, downloading it only when the shared path cache
 * has no entry, then announces the path. A dialog kept in the shared holder is shown on the main
 * thread before a download and dismissed once the path is known. The path then goes to
 * ChargingAnimationLogger through ResourceHelper.launch and into a broadcast delivered only within
 * this app's package.
 */
package app.ui.material

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import io.belvinor.android.box.R
import app.coroutine4.MediaDownloader
import app.island.ChargingAnimationLogger
import app.toast.ToastUtils
import app.update.ResourceHelper
import app.ui.material.MediaPathCache.cache
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChargingPreviewDownloader(
    private val id: String,
    private val dialogHolder: Ref.ObjectRef<AlertDialog?>,
    private val appContext: Context,
    private val mediaType: String,
    private val previewId: String,
    private val previewType: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The dialog is only shown when the preview file still has to be downloaded
        val cached = cache[this.id]
        if (cached == null) {
            withContext(Dispatchers.Main, ShowDialogCoroutineVariant(this.dialogHolder, this.appContext))
        }
        // Exceptions from the download, the cache cast, the dismissal or the broadcast are
        // captured rather than propagated, so they all end in the failure branch below.
        val result = runCatching {
            // A cached entry is cast to String, and that cast throws inside runCatching if the
            // entry holds another type.
            val path = cache[this.id]?.let { it as String } ?: run {
                // Only the exact string VIDEO selects downloadCachedVideo; every other media type
                // goes to downloadVideo.
                val downloaded = if (this.mediaType == "VIDEO") {
                    MediaDownloader.downloadCachedVideo(this.id)
                } else {
                    MediaDownloader.downloadVideo(this.id)
                }
                // Storing the result lets a later call with the same id skip both the dialog and
                // the download.
                cache[this.id] = downloaded
                downloaded
            }
            withContext(Dispatchers.Main, DismissDialogJob(this.dialogHolder))
            ResourceHelper.launch(null, ChargingAnimationLogger(this.previewId, this.previewType, path, 1))
            this.appContext.sendBroadcast(
                Intent().setAction("charging_animation_preview")
                    .setPackage(this.appContext.packageName)
                    .putExtra("id", this.previewId)
                    .putExtra("type", this.previewType)
                    .putExtra("charging_animation_preview_path", path)
                    .addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
            )
        }
        if (result.exceptionOrNull() != null) {
            ToastUtils.show(this.appContext.getString(R.string.material_download_video_fail))
            // The holder's element is nullable, so dismissal is skipped when no dialog was stored.
            val dialog = this.dialogHolder.element as AlertDialog?
            dialog?.dismiss()
        }
    }
}
