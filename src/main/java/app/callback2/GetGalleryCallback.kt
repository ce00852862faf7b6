package app.callback2

import app.widget.edit.PhotoWidgetFragment
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

/**
 * The watermark photo page's gallery pick (WatermarkSettingClickHandler 0): the first picked image
 * becomes the page's photo, and the watermark card is drawn again through the page's storage
 * permission request, as the sign reset (WaterPhotoWidgetAction 0) redraws it. [kind] names the
 * call site it was made for.
 */
class GetGalleryCallback(private val page: PhotoWidgetFragment, private val kind: Int) :
    OnResultCallbackListener<LocalMedia> {

    override fun onResult(result: ArrayList<LocalMedia>?) {
        // Nothing picked leaves the current photo.
        val path = result?.firstOrNull()?.realPath ?: return
        page.photoPath = path
        page.requestStoragePermissions()
    }

    override fun onCancel() {
        // A cancelled pick keeps the current photo.
    }
}
