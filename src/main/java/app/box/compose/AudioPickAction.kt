package app.box.compose

import android.content.Context
import app.explore3.GlideEngine
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

/**
 * Opens the audio gallery for one file (no camera entry, paged loading, like the tree's other audio
 * pickers) and hands the picked file's path to [onPicked]; nothing is handed on when the pick is
 * cancelled or has no path. CheckAuthEffect case 1 runs it once the audio permission is granted.
 */
class AudioPickAction(
    private val context: Context,
    private val onPicked: Function1<Any?, Any?>,
) : () -> Unit {
    override fun invoke() {
        PictureSelector.create(context)
            .openGallery(SelectMimeType.ofAudio())
            .isDisplayCamera(false)
            .setMaxSelectNum(1)
            .isPageStrategy(true)
            .setImageEngine(GlideEngine)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    val path = result?.firstOrNull()?.realPath ?: ""
                    if (path.isNotEmpty()) onPicked(path)
                }

                override fun onCancel() {}
            })
    }
}
