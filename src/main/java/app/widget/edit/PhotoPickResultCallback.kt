package app.widget.edit

import app.charging.ActionLambda
import app.crop.CropSetup
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import o0o000oO.o000oOoO
import o0o000oO.o00O0O_2
import o0o00Oo0.o0OOO0o_2
import java.io.File

class PhotoPickResultCallback(
  private val self: CommonWidgetEditFragment
) : OnResultCallbackListener<LocalMedia> {
  override fun onResult(result: ArrayList<LocalMedia>?) {
    // A missing result or path gives an empty path, which is still passed to the cropper.
    val filePath = result?.firstOrNull()?.realPath ?: ""
    // Stops once the fragment is detached, because requireActivity would throw.
    if (self.isDetached) {
      return
    }
    val cropper = CropSetup.createCropper(
      self.requireActivity(),
      File(filePath),
      PhotoActionLambda(6)
    )
    val request = o00O0O_2(cropper, RxLambdaAdapter(PhotoActionLambda(7), 6), 0)
      .OooO0O0(o0OOO0o_2.OooO0OO)
    val observer = o000oOoO(RxLambdaAdapter(ActionLambda(26, filePath, self), 7))
    request.OooO0OO(observer)
    // Kept so the pending crop work can be disposed with the fragment.
    self.addDisposable(observer)
  }

  override fun onCancel() {
  }
}
