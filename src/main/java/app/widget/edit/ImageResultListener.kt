package app.widget.edit

import app.crop.CropSetup
// The Rx adapter over a Kotlin callback (as PhotoPickResultListener hands its crop steps to Rx).
import app.bluetooth.ui2.RxMapper as FunctionAdapter
import transforms.ResultTransform
import io.reactivex.schedulers.Schedulers
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.io.File
import java.util.ArrayList

/**
 * Receives picker results, crops the first image on the IO scheduler and hands the result to
 * WidgetActionHandler case 15.
 */
class ImageResultListener(val fragment: VelroZaWidgetFragment) :
    OnResultCallbackListener<LocalMedia> {
    override fun onResult(list: ArrayList<LocalMedia>?) {
        // A null or empty result gives an empty path, which is still passed on to cropping.
        val imagePath = if (list != null) list.firstOrNull()?.realPath ?: "" else ""

        // Stops once the fragment is detached, so no crop work starts for a gone screen.
        if (fragment.isDetached()) return


        val activity = fragment.activity
        // Without an activity nothing is cropped and nothing is subscribed.
        activity?.let {
            val dstFile = File(imagePath)
            // The audio-photo widget is the small (2x2) one, so the crop is square
            // (PhotoActionLambda 28); the cropped file's path goes on to the page.
            val cropStream = CropSetup.createCropper(
                it,
                dstFile,
                PhotoActionLambda(28)
            )
            val mapper = FunctionAdapter(ResultTransform(28), 27)
            val stream = cropStream.map(mapper)
                .subscribeOn(Schedulers.io())
            val observer = stream.subscribe(FunctionAdapter(WidgetActionHandler(fragment, 15), 28))

            // Registered with the fragment so the subscription can be disposed along with it.
            fragment.addDisposable(observer)
        }
    }

    override fun onCancel() {
    }
}
