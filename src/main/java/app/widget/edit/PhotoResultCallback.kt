package app.widget.edit

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import app.crop.CropSetup
import lambdas.CapturingLambda
import rxops.ConsumerObserver
import rxops.SourceOperator
import schedulers.WorkerSchedulers
import java.io.File
import java.util.ArrayList

class PhotoResultCallback(private val fragment: WatermarkPhotoFragment) :
  OnResultCallbackListener<LocalMedia> {
  override fun onResult(result: ArrayList<LocalMedia>?) {
    // A null or empty result yields an empty path, so cropping still starts with File("").
    val path = result?.firstOrNull()?.realPath.orEmpty()
    val activity = fragment.requireActivity()
    val cropSource = CropSetup.createCropSource(activity, File(path), CropLambda(8))
    val source = SourceOperator(cropSource, LambdaAdapter(CropLambda(9), 8), 0)
      .scheduleOn(WorkerSchedulers.background)
    // The consumer captures both the picked path and the fragment, so the fragment stays reachable
    // until the subscription ends.
    val observer = ConsumerObserver(LambdaAdapter(CapturingLambda(27, path, fragment), 9))
    source.subscribe(observer)
    // The fragment disposes the subscription together with itself.
    fragment.addDisposable(observer)
  }

  override fun onCancel() {
  }
}
