/*
 * Fetches a material's video and music through a shared cache, showing a progress dialog while
 * downloading, then starts the preview with both results. Each dialog call switches to the main
 * dispatcher.
 */
package app.ui.material

import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.coroutine4.MediaDownloader
import app.page.LazyMessage
import app.ui.material.MediaPathCache.cache
import helpers.ResourceHelper
import io.belvinor.android.box.R
import io.belvinor.android.box.data.MaterialData
import io.belvinor.android.box.ui.velroza.startVelroZaPreview
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import toast.ToastUtils

/**
 * 下载并缓存音频和视频，然后打开预览。
 */
class VelroZaLoader(
    private val cacheKey: String,
    private val dialogRef: Ref.ObjectRef<AlertDialog?>,
    private val context: Context,
    private val materialId: String,
    private val material: MaterialData,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // The dialog appears only when no music result is cached under cacheKey yet.
        if (cache[cacheKey] == null) {
            withContext(Dispatchers.Main) {
                ShowLoadingDialog(dialogRef, context).invoke()
            }
        }
        try {
            // getOrPut downloads only on a cache miss, so a later preview of the same material
            // reuses both stored results.
            val m4a = cache.getOrPut(materialId) {
                MediaDownloader.downloadVideo(materialId)
            }
            val mp3 = cache.getOrPut(cacheKey) {
                MediaDownloader.downloadMusic(cacheKey)
            }
            withContext(Dispatchers.Main) {
                DismissLoadingDialog(dialogRef).invoke()
            }

            ResourceHelper.debugLog(null, LazyMessage(m4a, mp3, 6))
            ResourceHelper.startVelroZaPreview(context, material, m4a, mp3)
        } catch (tr: Throwable) {
            ToastUtils.showToast(context.getString(R.string.preview_failed))
            dialogRef.element?.dismiss()
        }
    }
}
