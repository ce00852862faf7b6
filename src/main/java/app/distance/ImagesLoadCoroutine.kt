package app.distance

import kotlinx.coroutines.CoroutineScope as LaunchScope
import io.belvinor.android.box.ui.distance.DistanceSettingActivity
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Loads the image bitmaps, then hands them to the widget view model.
 */
internal class ImagesLoadCoroutine(
    private val activity: DistanceSettingActivity,
) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(scope: LaunchScope) {
        (activity.widgetViewModel.locationState as MutableStateFlow<Any?>).value = (
            activity.renderWidgetPreviews()
        )
    }
}
