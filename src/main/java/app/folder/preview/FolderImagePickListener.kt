/*
 * Receives the media picker's result and opens a cropper on the first picked file. The crop output
 * is routed to a UriClickHandler bound to the folder handler and coroutine scope.
 */
package app.folder.preview

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.yalantis.ucrop.UCrop
import kotlinx.coroutines.CoroutineScope
import java.io.File
import app.explore3.DeviceUtils
import app.crop.CropSetup
import app.drasadex.DispatchConsumer
import app.drasadex.UiActionFunction
import io.reactivex.internal.functions.Functions
import app.folder.preview.UriClickHandler as CropResultHandler

// Crops the first picked image and passes the result on to the folder handler
internal class FolderImagePickListener(
    private val context: Context,
    private val folder: CircleFolderSettingHandler,
    private val pickerHandler: CoroutineScope
) : OnResultCallbackListener<LocalMedia> {

    /**
     * Cancelling the picker leaves the folder untouched.
     */
    override fun onCancel() {}

    override fun onResult(result: ArrayList<LocalMedia>?) {
        // A null list, an empty list or a first item with no real path all end without opening the
        // cropper.
        if (result != null) {
            val file = result.firstOrNull()
            val path = file?.realPath
            if (path != null) {
                val options: UCrop.Options = CropSetup.options
                val targetFile = File(path)
                val activity = DeviceUtils.compatActivity(context) as AppCompatActivity
                val errorCode = CropSetup.createCropper(activity, targetFile, UiActionFunction(18))
                val responseHandler = CropResultHandler(pickerHandler, folder, 1)
                val continuationRunnableFlowCollector =
                    DispatchConsumer(responseHandler, 28)
                val serializeFunction = Functions.ON_ERROR_MISSING
                // The crop result reaches the handler only through this subscription, and errors
                // go to RxJava's default missing-error consumer rather than being handled here.
                errorCode.subscribe(continuationRunnableFlowCollector, serializeFunction)
            }
        }
    }
}
