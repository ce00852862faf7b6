/*
 * Builds a ScreenRecordObserver, imported as MediaPicker, for one of four MediaStore collections
 * chosen by caseIndex. Each one is paired with the BirthActivityCallback case that logs and tracks
 * that collection's Uris.
 */
package app.birth

import android.provider.MediaStore
import app.birth.ScreenRecordObserver as MediaPicker
import io.belvinor.android.box.ui.birth.BirthAnimationActivity

class MediaPickerProvider(val activity: BirthAnimationActivity, val caseIndex: Int) : () -> Any {
    override operator fun invoke(): Any {
        val companion = BirthAnimationActivity.defaultIndex
        // Internal and external images use callback cases 0 and 2, which send screenshot events.
        // Internal and external video use cases 3 and 1, which send recording events.
        return when (caseIndex) {
            0 -> {
                MediaPicker(activity, MediaStore.Images.Media.INTERNAL_CONTENT_URI, BirthActivityCallback(activity, 0))
            }
            1 -> {
                MediaPicker(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, BirthActivityCallback(activity, 2))
            }
            2 -> {
                MediaPicker(activity, MediaStore.Video.Media.INTERNAL_CONTENT_URI, BirthActivityCallback(activity, 3))
            }
            else -> {
                MediaPicker(activity, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, BirthActivityCallback(activity, 1))
            }
        }
    }
}
