/*
 * Saves a bitmap as a JPEG at quality 100 in the picture directory, with a file name built from
 * the current time. It then hands the save result to the camera fragment on the UI thread through
 * OooO00o_2 kind 22, since the coroutine may not be running on the main thread.
 */
package app.album

import android.graphics.Bitmap
import app.util.format.DateFormats
import app.explore3.ImageHelper
import app.explore3.DateFormats as StorageHelper
import io.sentry.okhttp.OooO00o_2
import kotlinx.coroutines.CoroutineScope

class SavePhotoCoroutine(
    val bitmap: Bitmap,
    val fragment: AlbumCameraFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val content = StorageHelper.pictureDir().resolve(
            "PIC_${DateFormats.formatter.format(System.currentTimeMillis())}.jpeg"
        )
        val success = ImageHelper.saveBitmap(bitmap, content, 100)
        fragment.requireActivity().runOnUiThread(
            OooO00o_2(22, fragment, success)
        )
    }
}
