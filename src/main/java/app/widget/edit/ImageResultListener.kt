package app.widget.edit

import app.charging.ActionLambda
import app.crop.CropSetup
import app.rx.MappedStream
import app.rx.StreamObserver
import app.rxadapter.FunctionAdapter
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
            val cropStream = CropSetup.crop(
                it,
                dstFile,
                ActionLambda(27)
            )
            val mapper = FunctionAdapter(ActionLambda(28), 27)
            val stream = MappedStream(cropStream, mapper, 0)
                .subscribeOn(Schedulers.io())
            val observer = StreamObserver(FunctionAdapter(WidgetActionHandler(fragment, 15), 28))
            stream.subscribe(observer)

            // Registered with the fragment so the subscription can be disposed along with it.
            fragment.addDisposable(observer)
        }
    }

    override fun onCancel() {
    }
}
