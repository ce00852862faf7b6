package widget

import app.charging.WidgetEditFragment
import app.explore3.AppPrefs
import app.explore3.DateFormats
import kotlinx.coroutines.CoroutineScope

/**
 * The charging page's picked image (WidgetEditFragment.selectedImagePath, set by the gallery
 * result, measurement CallbackAdapter 6) taken into use, launched on the IO dispatcher: the image is
 * kept in the app's persistent picture folder (DateFormats.getPersistentPicPath, as the charging
 * dialog keeps its pick) and becomes the charging animation's image, stored and shown as
 * ChargingSettingHandler 1 does (image mode clears the video path). An empty pick changes nothing.
 * [continuation] is the coroutine-builder argument the caller passes (null).
 */
class SaveImageJob(
    private val fragment: WidgetEditFragment,
    @Suppress("unused") private val continuation: Any?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val picked = fragment.selectedImagePath
        if (picked.isEmpty()) return
        val imagePath = DateFormats.getPersistentPicPath(picked)
        AppPrefs.putPref("key_charging_animation_video_path", imagePath)
        AppPrefs.putPref("key_charging_animation_window_type", "window_type_image")
        val viewModel = fragment.widgetViewModel
        viewModel.animationConfigFlow.value = viewModel.animationConfigHolder.value.copy(
            videoPath = "", windowType = "window_type_image", imagePath = imagePath
        )
    }
}
