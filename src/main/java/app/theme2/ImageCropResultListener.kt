package app.theme2

import androidx.fragment.app.FragmentActivity
import app.crop.CropSetup
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.io.File

/**
 * The theme picker's gallery result (ThemePickerAction case 1): the one picked image goes through
 * the crop screen, and the cropped file's path is handed to onCropped (a TextStateUpdater that
 * writes it into the picker's state).
 */
class ImageCropResultListener(
    private val activity: FragmentActivity,
    private val onCropped: (Any?) -> Unit,
) : OnResultCallbackListener<LocalMedia> {

    // Closing the gallery leaves the state as it was.
    override fun onCancel() {
    }

    override fun onResult(result: ArrayList<LocalMedia>?) {
        // Without a picked file there is nothing to crop.
        val path = result?.firstOrNull()?.realPath
        if (path.isNullOrEmpty()) {
            return
        }
        // The crop screen runs with its default options; a cancelled crop emits nothing.
        CropSetup.createCropper(activity, File(path)) { options -> options }
            .subscribe({ uri -> uri.path?.let(onCropped) }, Throwable::printStackTrace)
    }
}
