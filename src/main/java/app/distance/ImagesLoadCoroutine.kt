/*
 * A suspending task that renders the activity's widget previews and publishes the result into the
 * widget view model's locationState, which it casts to MutableStateFlow.
 */
package app.distance

import kotlinx.coroutines.CoroutineScope
import io.belvinor.android.box.ui.distance.DistanceSettingActivity
import kotlinx.coroutines.flow.MutableStateFlow

internal class ImagesLoadCoroutine(
    private val activity: DistanceSettingActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (activity.widgetViewModel.locationState as MutableStateFlow<Any?>).value = (
            activity.renderWidgetPreviews()
        )
    }
}
