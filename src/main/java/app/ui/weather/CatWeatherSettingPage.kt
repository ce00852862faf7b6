package app.ui.weather

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.widget.data.WeatherWidgetData
import io.belvinor.android.box.data.ExploreItemData

/**
 * The weather setting screen under the argument names WeatherSettingPageContent calls it with:
 * argument for argument the CatWeather screen (its recomposition lambdas, ExploreItemContent and
 * WeatherContent, carry the same nine values in this order): the stored config [mark], the stored
 * widget row's id [weather] (-1 while the widget is not added), the item [widgetData], the
 * description [buttonText], the save action [onSave], the add button's gate [showDetail] and its
 * insert [showStyle] and update [showForecast] steps.
 */
@Composable
fun CatWeatherSettingStyle(
    modifier: Modifier?,
    mark: WeatherWidgetData,
    weather: Int,
    widgetData: ExploreItemData<*>?,
    buttonText: String,
    onSave: Function0<*>,
    showDetail: (() -> Unit) -> Unit,
    showStyle: suspend () -> Int,
    showForecast: suspend () -> Unit,
) = CatWeather(
    modifier ?: Modifier,
    mark,
    weather,
    widgetData,
    buttonText,
    { onSave.invoke() },
    showDetail,
    showStyle,
    showForecast,
)
