/*
 * Coroutine body that loads a picture with Coil, saves it as a compressed file, and writes the
 * file's formatted size into the view model's query. It stops early when the material has no
 * picture URL or the load yields no drawable. Before each stage it posts a numbered
 * ShareMusicProvider through ResourceHelper.
 */
package app.wallpaper

import android.content.Context
import androidx.core.graphics.drawable.toBitmap
import app.sharemusic.ShareMusicProvider
import app.ui.helpers2.DialogHelper
import app.upload2.WallpaperViewModel
import app.explore3.ImageHelper
import app.resource.ResourceHelper
import coil.Coil
import coil.request.ImageRequest
import io.belvinor.android.box.data.MaterialData
import java.io.File
import kotlinx.coroutines.CoroutineScope

internal class LoadPictureSizeJob(private val material: MaterialData, private val context: Context, private val imageRequester: ImageRequest, private val viewModel: WallpaperViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Any failure while loading or measuring the picture is ignored
        runCatching {
            ResourceHelper.post(ShareMusicProvider(7))

            val picUrl = material.item?.picUrl
            // runCatching is inline, so this return leaves invoke itself and nothing is loaded.
            if (picUrl.isNullOrEmpty()) return

            ResourceHelper.post(ShareMusicProvider(8))

            val imageLoader = Coil.imageLoader(context)
            val imageResult = imageLoader.execute(imageRequester)
            val drawable = imageResult.drawable
            val packer = drawable?.toBitmap() ?: return

            val compressedBitmap = ImageHelper.compressBitmapToFile(packer)
            // The cast throws if the awaited result is not a File, and that error is absorbed like
            // the rest.
            val file = DialogHelper.awaitResult(compressedBitmap, 1) as File
            val picSize = ImageHelper.formatFileSize(file.length())

            ResourceHelper.post(ShareMusicProvider(9))

            // A null or empty size leaves the previous query value unchanged.
            if (!picSize.isNullOrEmpty()) {
                ResourceHelper.post(ShareMusicProvider(10))
                viewModel.query.value = picSize
            }
        }
    }
}
