package app.compose.components

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.crop.CropSetup
import app.explore3.DeviceUtils
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.io.File
import io.reactivex.internal.functions.Functions
import o0o000oO.o000oOoO
import o0o000oO.o00Oo0_2
import o0o0O0.o0000O0O_2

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
        val filePath = result?.let { o0000O0O_2.Oooo0oo(it) }?.realPath.orEmpty()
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
            // The same scheduler is passed to both the task and its subscription.
            o00Oo0_2(cropper, scheduler) { callback(it) }.OooO0OO(o000oOoO(scheduler))
        }
    }
}
