package app.compose.components

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.crop.CropSetup
import app.explore3.DeviceUtils
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.io.File
import io.reactivex.internal.functions.Functions
import com.yalantis.ucrop.UCrop

class PhotoCropCallback(
    private val context: Context,
    private val aspectRatio: Float,
    private val callback: (String) -> Unit
) :
    OnResultCallbackListener<LocalMedia> {
    /**
     * Cancelling the picker does nothing, so the callback is never invoked.
     */
    override fun onCancel() {
    }

    override fun onResult(result: ArrayList<LocalMedia>?) {
        // A null or unresolvable result yields an empty path, which skips cropping entirely.
        val filePath = result?.firstOrNull()?.realPath.orEmpty()
        if (filePath.isNotEmpty()) {
            val options = CropSetup.options
            // The cast throws if the context does not resolve to an AppCompatActivity.
            val activity = DeviceUtils.compatActivity(context) as AppCompatActivity
            // The cropper is built on the picked file with the requested aspect ratio.
            val cropper = CropSetup.createCropper(
                activity,
                File(filePath),
                CropSourceProvider(aspectRatio)
            )
            // Runs the crop and hands its result to the callback
            val scheduler = Functions.ON_ERROR_MISSING
            // The cropped file's path goes to the callback; an error goes to Rx's missing-handler.
            cropper.subscribe({ callback(it.path.orEmpty()) }, scheduler)
        }
    }
}

/** The crop screen's options for PhotoCropCallback: the frame fixed at aspectRatio (width per unit of height). */
class CropSourceProvider(private val aspectRatio: Float) : (Any?) -> Any? {
    override fun invoke(options: Any?): Any? {
        return (options as UCrop.Options).withAspectRatio(aspectRatio, 1f)
    }
}
