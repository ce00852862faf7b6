package io.belvinor.android.box.widget.weather

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.RemoteViews

import dimen.DimenUtils
import io.belvinor.android.box.R
import io.belvinor.android.box.data.CatWeatherEntry
import io.belvinor.android.box.widget.common.Common4x2WidgetProvider
import app.widget.data.WeatherWidgetData

/**
 * Draws the common 4x2 weather card as one bitmap. Each layout mode asks catWeatherHelper for a
 * card (simple for forecast, detailed for live) sized 329x155 dp, puts it in the content image and
 * hides the "view more" view. The content image is also the click target.
 */
class CommonWeatherWidget(context: Context) :
  BaseWeatherWidget(context, Common4x2WidgetProvider::class, R.layout.appwidget_weather2) {

  /**
   * Card size in pixels, converted from dp on each call so the bitmap follows the screen density.
   */
  private fun contentImageHeight() = DimenUtils.toPx(context, 155)
  private fun contentImageWidth() = DimenUtils.toPx(context, 329)

  /**
   * Holds the last rendered card; each layout call replaces it.
   */
  private var contentBitmap: Bitmap? = null


  override fun layoutForecast(
    views: RemoteViews,
    data: CatWeatherEntry,
    widgetData: WeatherWidgetData,
    celsiusTemperature: Boolean,
    isNightMode: Boolean
  ) {

    // Forecast mode uses the simple card and passes along this widget's isMiui() value.
    contentBitmap = catWeatherHelper.renderSimpleCard(
      data, widgetData, celsiusTemperature, isNightMode, contentImageWidth(), contentImageHeight(), isMiui()
    )
    views.setImageViewBitmap(R.id.weather_content_image, contentBitmap)
    views.setViewVisibility(R.id.weather_viewMore, View.GONE)
  }

  override fun layoutLive(
    views: RemoteViews,
    data: CatWeatherEntry,
    widgetData: WeatherWidgetData,
    celsiusTemperature: Boolean,
    isNightMode: Boolean
  ) {

    // Live mode draws the detailed card into the same image at the same size.
    contentBitmap = catWeatherHelper.renderDetailedCard(
      data, widgetData, celsiusTemperature, isNightMode, contentImageWidth(), contentImageHeight(), isMiui()
    )
    views.setImageViewBitmap(R.id.weather_content_image, contentBitmap)
    views.setViewVisibility(R.id.weather_viewMore, View.GONE)
  }

  override fun clickLayoutId(): Int {
    return R.id.weather_content_image
  }

}
