/*
 * Runs one action chosen by kind and hands its outcome to callback: the host Activity, a single
 * video, image or audio picked from the gallery, or what loadImage yields. The three gallery
 * pickers share one PictureSelector setup (no camera tile, one item, paged loading, the
 * DeviceUtils.lock engine). They differ in media type, extra listener and the adapter that
 * forwards the pick. invoke always returns Unit, so results reach the caller only through
 * callback, and for the pickers possibly later.
 */
package actions

import results.ResultForwarder as CallbackAdapter // the same picked-path forwarder
import android.app.Activity
import android.content.Context
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import app.callback2.CallbackDispatcher
import app.box.compose.LocationHandler
import app.compose.components.loadImage
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import results.ResultForwarder
import app.callbacks.Dispatcher2
import app.explore3.DeviceUtils

class AccessoryAction(
    val context: Context,
    val callback: Function1<Any?, Any?>,
    val kind: Int,
) : Function0<Any?> {

    /**
     * The two-argument form fixes kind at 0, so invoking it passes the Activity to callback.
     */
    constructor(context: Context, callback: Function1<Any?, Any?>) : this(context, callback, 0)

    override fun invoke(): Any {
        // kind selects which picker or action is launched
        when (kind) {
            0 -> {
                deliverActivity()
            }

            1 -> {
                pickVideo()
            }

            2 -> {
                pickImage()
            }

            3 -> {
                openSelector()
            }

            else -> {
                // Every kind outside 0..3, negatives included, falls through to the audio picker.
                pickAudio()
            }
        }
        return Unit
    }

    private fun openSelector() {
        loadImage(context, 0.99378884f) { LocationHandler(callback, 8)(it) }
    }

    private fun pickImage() {
        PictureSelector.create(context)
            .openGallery(SelectMimeType.ofImage())
            .isDisplayCamera(false)
            .setMaxSelectNum(1)
            .isPageStrategy(true)
            .setImageEngine(DeviceUtils.lock)
            .isGif(true)
            .setQueryFilterListener(Dispatcher2(19))
            .forResult(ResultForwarder(callback, 6))
    }

    private fun pickAudio() {
        PictureSelector.create(context)
            .openGallery(SelectMimeType.ofAudio())
            .isDisplayCamera(false)
            .setMaxSelectNum(1)
            .isPageStrategy(true)
            .setImageEngine(DeviceUtils.lock)
            .setRecordAudioInterceptListener(Dispatcher2(20))
            .forResult(CallbackAdapter(callback, 3))
    }

    private fun deliverActivity() {
        // If getActivity returns null or a non-Activity, the cast throws before callback runs.
        callback.invoke(DeviceUtils.getActivity(context) as Activity)
    }

    private fun pickVideo() {
        PictureSelector.create(context)
            .openGallery(SelectMimeType.ofVideo())
            .isDisplayCamera(false)
            .setMaxSelectNum(1)
            .isPageStrategy(true)
            .setImageEngine(DeviceUtils.lock)
            .forResult(CallbackDispatcher(2, context, callback) as OnResultCallbackListener<LocalMedia>)
    }
}
