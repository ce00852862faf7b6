/*
 * Builds a composable lambda that renders a weather card bitmap and shows it at full width,
 * keeping the bitmap's own width-to-height ratio (for example, 800 by 400 gives 2.0). A
 * layoutStyle of "forecast" picks the simple renderer and any other style picks the detailed one.
 * The bitmap is rendered inside the composable body, so each composition calls the renderer again.
 */
package app.ui.weather

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import app.widget.data.WeatherWidgetData
import io.belvinor.android.box.data.CatWeatherEntry
import weather.WeatherCardRenderer

// Card content: the rendered weather bitmap, shown at its own aspect ratio
fun CatWeatherImageContent(
    weatherState: WeatherSettingViewModel,
    imageLoader: WeatherCardRenderer,
    entry: CatWeatherEntry,
    imageCache: WeatherWidgetData,
    pageIndex: Int,
): @Composable () -> Unit = {
    val bitmap: Bitmap = if (weatherState.layoutStyle.value == "forecast") {
        // The last argument is true only for the page at index 1; page 0 and every other page pass
        // false.
        imageLoader.renderSimpleCardInApp(entry, imageCache, weatherState.showForecast.value, pageIndex == 1)
    } else {
        // Any layoutStyle other than "forecast", including "live", reaches this detailed renderer.
        imageLoader.renderDetailedCardInApp(entry, imageCache, weatherState.showForecast.value, pageIndex == 1)
    }
    val aspectRatio = bitmap.width.toFloat() / bitmap.height
    Image(
        bitmap = bitmap.asImageBitmap(),
        contentDescription = null,
        modifier = Modifier.aspectRatio(aspectRatio).fillMaxWidth(),
    )
}
