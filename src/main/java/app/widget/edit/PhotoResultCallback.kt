package app.widget.edit

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import app.crop.CropSetup
// The crop steps as PhotoPickResultCallback runs them: PhotoActionLambda 8 sets the crop, 9 saves the
// cropped image; ActionFactory adapts both to Rx (map kind 8, consumer kind 9); the consumer is
// app.car.ActionLambda 27 with the picked path and the page.
import app.widget.edit.PhotoActionLambda as CropLambda
import app.widget.edit.ActionFactory as LambdaAdapter
import app.car.ActionLambda as CapturingLambda
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.ArrayList

class PhotoResultCallback(private val fragment: WatermarkPhotoFragment) :
  OnResultCallbackListener<LocalMedia> {
  override fun onResult(result: ArrayList<LocalMedia>?) {
    // A null or empty result yields an empty path, so cropping still starts with File("").
    val path = result?.firstOrNull()?.realPath.orEmpty()
    val activity = fragment.requireActivity()
    val cropSource = CropSetup.createCropper(activity, File(path), CropLambda(8))
    val source = cropSource.map(LambdaAdapter(CropLambda(9), 8))
      .subscribeOn(Schedulers.io())
    // The consumer captures both the picked path and the fragment, so the fragment stays reachable
    // until the subscription ends.
    val observer = source.subscribe(LambdaAdapter(CapturingLambda(27, path, fragment), 9))
    // The fragment disposes the subscription together with itself.
    fragment.addDisposable(observer)
  }

  override fun onCancel() {
  }
}
