/*
 * Receives the picture picker's selection, crops the first picked file and pushes the cropped
 * result into a TextStateUpdater. The chain is built in a fixed order: create the cropper, map its
 * output, run the work on the io scheduler, subscribe a UI handler, then tie the subscription to
 * the activity's lifecycle. A cancelled pick does nothing.
 */
package app.theme2

import androidx.fragment.app.FragmentActivity
import app.cache2.CallbackAdapter
import app.crop.CropSetup
import app.renlevel.WidgetActionLambda
import app.fliptime.UiActionHandler
import app.language.ui.TextStateUpdater
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.io.File
import app.explore3.bindToLifecycle
import io.reactivex.schedulers.Schedulers

class MusicUpdateCoroutine(private val activity: FragmentActivity, private val callback: TextStateUpdater) :
    OnResultCallbackListener<LocalMedia> {

    // Crops the first picked image and hands the result to the callback while the activity is alive
    override fun onResult(result: ArrayList<LocalMedia>?) {
        // Only the first item is used. A null or empty selection gives an empty path, and File("")
        // is still handed to the cropper.
        val path = result?.firstOrNull()?.realPath ?: ""
        val cropper = CropSetup.createCropper(activity, File(path), WidgetActionLambda(9))
        val source = cropper.map(CallbackAdapter(WidgetActionLambda(10), 18))
            .subscribeOn(Schedulers.io())
        // Subscribing starts the chain. The returned subscription is what gets bound to the
        // lifecycle below.
        val listener = source.subscribe(CallbackAdapter(UiActionHandler(callback, 14), 19))
        bindToLifecycle(listener, activity.lifecycle)
    }

    override fun onCancel() {}
}
