/*
 * Receives the result of a picture-selector pick and, when the first picked item has a real file
 * path, opens a crop screen for that file. The activity comes from the stored context. The cropper
 * is built through CropSetup from that activity and file. The crop callback wraps the stored
 * coroutine scope and view model.
 */
package app.folder.settings

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.crop.CropSetup
import app.explore3.DeviceUtils
import app.charging.ActionLambda
import app.bluetooth.ui2.RxMapper
import app.folder.coroutine.FolderWidgetViewModel
import app.ui.list.SettingsLambda
import app.async.CropBuilder
import app.async.CropListener
import app.callbacks.CallbackDefaults
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import kotlinx.coroutines.CoroutineScope
import java.io.File

class ImagePickCallback(
    private val context: Context,
    private val mediaHandler: CoroutineScope,
    private val repository: FolderWidgetViewModel
) : OnResultCallbackListener<LocalMedia> {

    /**
     * Cancelling the pick does nothing.
     */
    override fun onCancel() { }

    override fun onResult(result: ArrayList<LocalMedia>?) {
        // Only the first item is used; a null list, an empty list or an item without realPath
        // skips cropping.
        val img = result?.firstOrNull()
        val path = img?.realPath
        if (path != null) { // 回调成功后，显示裁剪界面
            val cropOp = CropSetup.options

            val activity: AppCompatActivity = DeviceUtils.compatActivity(context)
            val source = File(path)

            val launcherProvider = SettingsLambda(28)
            val callback = RxMapper(ActionLambda(15, mediaHandler, repository), 14)
            val defaults = CallbackDefaults.NONE
            CropBuilder(CropSetup.createCropper(activity, source, launcherProvider), defaults, callback)
                .start(CropListener(defaults))
        }
    }
}
