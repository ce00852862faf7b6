/*
 * Takes the first picked item's real path, or an empty path for a null or empty result, and hands
 * it to a cropper. The cropper's output is mapped and subscribed on the io scheduler through a
 * kind-0 ActionFactory, and the fragment keeps the subscription for disposal.
 */
package app.widget.edit

import app.bluetooth.ui2.RxMapper
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import app.crop.CropSetup
import java.io.File
import java.util.ArrayList
import io.reactivex.schedulers.Schedulers
import transforms.ResultTransform

class PhotoPickResultListener(val fragment: WidgetEditFragment) : OnResultCallbackListener<LocalMedia> {

    override fun onCancel() {
        // no-op: user canceled picking
    }

    override fun onResult(result: ArrayList<LocalMedia>?) {
        val pickedPath = result?.let { it.firstOrNull() }?.realPath.orEmpty()
        val screenFragment = fragment
        // A detached fragment, or one without an activity, skips cropping entirely.
        if (screenFragment.isDetached) return
        val hostActivity = screenFragment.activity ?: return
        val cropper = CropSetup.createCropper(
            hostActivity,
            File(pickedPath),
            GenerateActionHandler(screenFragment, 9),
        )
        val croppedSource = cropper.map(RxMapper(ResultTransform(29), 29))
            .subscribeOn(Schedulers.io())
        val observer = croppedSource.subscribe(ActionFactory(GenerateActionHandler(screenFragment, 10), 0))
        screenFragment.addDisposable(observer)
    }
}
