package app.widget.edit

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

/**
 * The audio-photo page's gallery results, told apart by [mode] (PhotoPickAction's audio branch
 * builds mode 5). Mode 5: the picked audio file becomes the page's audio, the field the upload
 * (VelroZaActionHandler 0), the form check and the widget insert send as the audio path
 * (photoName). An empty selection leaves the audio as it was.
 */
class AppCallbackAdapter(private val host: VelroZaWidgetFragment, private val mode: Int) :
    OnResultCallbackListener<LocalMedia> {

    override fun onResult(result: ArrayList<LocalMedia>?) {
        val path = result?.firstOrNull()?.realPath.orEmpty()
        if (path.isEmpty() || host.isDetached) return
        host.photoName = path
    }

    override fun onCancel() {
    }
}
