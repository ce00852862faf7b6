/*
 * Handles the photo picker result by taking the real path of the first picked item and, while the
 * fragment is attached, passing that file to CropSetup's cropper. The mapped crop work runs on the
 * io scheduler, and its subscription is registered with addDisposable. onCancel does nothing.
 */
package app.widget.edit

import app.car.ActionLambda
import app.crop.CropSetup
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import io.reactivex.schedulers.Schedulers
import java.io.File

class PhotoPickResultCallback(
  private val self: CommonWidgetEditFragment
) : OnResultCallbackListener<LocalMedia> {
  override fun onResult(result: ArrayList<LocalMedia>?) {
    // A null or empty result yields an empty path, which is still passed on.
    val filePath = result?.firstOrNull()?.realPath ?: ""
    if (self.isDetached) {
      return
    }
    val cropper = CropSetup.createCropper(
      self.requireActivity(),
      File(filePath),
      PhotoActionLambda(6)
    )
    val request = cropper.map(ActionFactory(PhotoActionLambda(7), 6))
      .subscribeOn(Schedulers.io())
    val observer = request.subscribe(ActionFactory(ActionLambda(26, filePath, self), 7))
    self.addDisposable(observer)
  }

  override fun onCancel() {
  }
}
