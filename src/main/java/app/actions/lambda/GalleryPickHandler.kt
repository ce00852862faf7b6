/*
 * Function object that gets the clicked View and opens PictureSelector's gallery from the debug
 * fragment. Kind 0 picks images, with GIFs shown and no camera tile. Any other kind picks audio.
 * Both results go to handlers that are given the shared onResult reference.
 */
package app.actions.lambda

import android.view.View
import app.callback2.CallbackDispatcher
import app.callbacks.Dispatcher2
import app.explore3.GlideEngine
import app.explore3.isOverlayAllowed
import app.explore3.startOverlaySettings
import app.misc.CallbackHandler
// The debug panel (PathPickerFragment), as app.settings.ActionDispatcher and CallbackDispatcher mode 1 read it.
import app.actions.lambda.PathPickerFragment as InternalDebugScreen
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import kotlin.jvm.internal.Ref

class GalleryPickHandler(
    val fragment: InternalDebugScreen,
    val onResult: Ref.ObjectRef<Any?>,
    val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // p1 must be a View; any other value throws ClassCastException.
        val view = p1 as View
        return when (kind) {
            0 -> {
                // Images are only picked while overlay permission is granted. Without it, the user
                // is sent to the overlay settings and nothing is picked, so the press must be
                // repeated after granting.
                if (fragment.rootContext.isOverlayAllowed()) {
                    PictureSelector.create(fragment)
                        .openGallery(SelectMimeType.ofImage())
                        .isGif(true)
                        .isDisplayCamera(false)
                        .setQueryFilterListener(Dispatcher2(18))
                        .setImageEngine(GlideEngine)
                        .forResult(CallbackHandler(onResult, 5))
                } else {
                    fragment.rootContext.startOverlaySettings()
                }
                // The invoke result is Unit in both branches; picked items arrive only through the
                // result handlers.
                Unit
            }
            else -> {
                PictureSelector.create(fragment)
                    .openGallery(SelectMimeType.ofAudio())
                    .isDisplayCamera(false)
                    .setImageEngine(GlideEngine)
                    .forResult(CallbackDispatcher(1, fragment, onResult))
                Unit
            }
        }
    }
}
