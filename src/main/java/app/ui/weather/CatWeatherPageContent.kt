package app.ui.weather

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.widget.data.WeatherWidgetData
import com.google.accompanist.pager.PagerScope
import io.belvinor.android.box.data.CatWeatherEntry
import weather.WeatherCardRenderer

// Page content of the cat weather pager: one rounded card per page
fun CatWeatherPageContent(
    weatherState: WeatherSettingViewModel,
    imageLoader: WeatherCardRenderer,
    entry: CatWeatherEntry,
    imageCache: WeatherWidgetData,
): @Composable PagerScope.(Int) -> Unit = { pageIndex ->
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(22.dp),
        content = CatWeatherImageContent(weatherState, imageLoader, entry, imageCache, pageIndex),
    )
}
