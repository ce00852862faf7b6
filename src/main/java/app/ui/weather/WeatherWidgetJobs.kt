package app.ui.weather

import io.belvinor.android.box.ui.weather.WeatherActivity
import io.belvinor.android.box.widget.weather.BaseWeatherWidget
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The weather setting page's add step (SubmitWidget's onInsert): stores the page's settings as a
 * new weather widget row for the activity's item (the default weather item when the page was
 * opened without one, as WeatherSaveAction falls back) and returns the new row's id.
 * completion is the coroutine slot the page passes as null.
 */
class ShowStyleHandler(
    private val activity: WeatherActivity,
    private val viewModel: WeatherSettingViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> Int {
    override suspend fun invoke(): Int = withContext(Dispatchers.IO) {
        viewModel.insertWidget(activity.widgetData ?: BaseWeatherWidget.defaultWeatherExplore)
    }
}

/**
 * The weather setting page's update step (SubmitWidget's onUpdate): writes the page's settings
 * into the stored row the activity was opened for (its "id" extra).
 */
class ShowForecastHandler(
    private val activity: WeatherActivity,
    private val viewModel: WeatherSettingViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        withContext(Dispatchers.IO) {
            viewModel.updateWidget(activity.widgetDataId)
        }
    }
}
