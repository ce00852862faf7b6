/*
 * Fills the MIUI weather card's RemoteViews in one of two modes. layoutForecast shows today plus
 * three following days; layoutLive shows current conditions, today's range and three small day
 * rows. Each mode shows its own layout, hides the other and the "view more" view, and picks the
 * night or day theme from the dark flag. That theme supplies the root background and one text
 * colour for every text view. Both modes first pass today's first weather code to
 * WeatherCardRenderer.updateWeatherState. They then read widgetData's yesterday code and day count
 * to choose one of four icon variants from a table indexed by [code][subcode][variant].
 */
package io.belvinor.android.box.widget.weather

import android.content.Context
import android.view.View
import android.widget.RemoteViews

import io.belvinor.android.box.R
import io.belvinor.android.box.data.CatWeatherEntry
import app.explore3.setRemoteViewBackgroundResource
import app.explore3.setRemoteViewColorFilter
import weather.WeatherCardRenderer
import app.widget.data.WeatherWidgetData
import app.logging.DateUtils
import kotlin.math.min

class MiuiWeatherWidget(context: Context) :
  BaseWeatherWidget(context, MiuiWeatherWidgetProvider::class, R.layout.appwidget_weather1_miui) {
  /**
   * Reports this widget as the MIUI variant to the base class.
   */
  override fun isMiui(): Boolean = true

  /**
   * The whole root view is the click target, not a single child.
   */
  override fun clickLayoutId(): Int = android.R.id.background
  override fun layoutForecast(
    views: RemoteViews,
    data: CatWeatherEntry,
    widgetData: WeatherWidgetData,
    centigrade: Boolean,
    dark: Boolean
  ) {
    views.setViewVisibility(R.id.weather_forecast_layout, View.VISIBLE)
    views.setViewVisibility(R.id.weather_live_layout, View.GONE)
    // iconResIds is indexed as [weatherCode[0]][weatherCode[1]][variant], and the variant comes
    // from the day count, which is kept between 0 and 3.
    val iconResIds = catWeatherHelper.iconResIds
    val iconResIds_ = if (dark) catWeatherHelper.nightTheme else catWeatherHelper.dayTheme

    views.setRemoteViewBackgroundResource(android.R.id.background, iconResIds_.backgroundRes())
    views.setTextColor(R.id.weather_forecast_today_temp, iconResIds_.textColor())
    views.setTextColor(R.id.weather_forecast_today_temperature, iconResIds_.textColor())
    views.setTextColor(R.id.weather_forecast_data, iconResIds_.textColor())
    views.setTextColor(R.id.weather_forecast_today_date, iconResIds_.textColor())
    views.setTextColor(R.id.weather_forecast_day2_date, iconResIds_.textColor())
    views.setTextColor(R.id.weather_forecast_day3_date, iconResIds_.textColor())
    views.setTextColor(R.id.weather_forecast_day4_date, iconResIds_.textColor())
    views.setTextColor(R.id.weather_forecast_date, iconResIds_.textColor())
    views.setTextColor(R.id.weather_forecast_data_unit, iconResIds_.textColor())
    // The current temperature comes from the live block and is converted to °C or °F by the
    // centigrade flag.
    val data_0 = data.live?.temperature
    val temp_0 = data_0?.let { WeatherCardRenderer.toDisplayTemperature(it, centigrade) }
    views.setTextViewText(R.id.weather_forecast_data, temp_0.toString())
    views.setTextViewText(R.id.weather_forecast_date, data.city)
    val forecast = data.forecasts
    val weatherForecast2 = forecast?.get(0)
    // forecastCode stays -1 when there is no first day or it has no code. Either way it is passed
    // on, and the yesterday fields are read only after this call.
    var forecastCode = -1
    if (weatherForecast2?.weatherCode != null)
      forecastCode = weatherForecast2.weatherCode!![0]

    WeatherCardRenderer.updateWeatherState(widgetData, forecastCode)
    // The icon variant advances while the same weather repeats day after day, capped at 3
    var lastStateCode = widgetData.yesterdayWeatherCode
    // Worked example: yesterday was code 4 at day 1. Today is code 4, so day becomes 2; day 2 is
    // code 4, so 3; day 3 is code 4, so 4, capped to 3; day 4 is code 7, so the count resets to 0.
    // These are local copies, and widgetData is not written here.
    var lastStateDay = widgetData.yesterdayWeatherDay

    if (weatherForecast2 != null) {
      views.setTextViewText(R.id.weather_forecast_today_date, catWeatherHelper.weekdayLabel(weatherForecast2.week))
      // The line shows the weather text, then max/min and the unit, for example "<weather>
      // 30/20℃".
      views.setTextViewText(
        R.id.weather_forecast_today_temp,
        weatherForecast2.weather + " " + WeatherCardRenderer.toDisplayTemperature(
          weatherForecast2.maxtemp,
          centigrade
        ) + "/" + WeatherCardRenderer.toDisplayTemperature(weatherForecast2.mintemp, centigrade) + if (centigrade) "℃" else "℉"
      )
      views.setTextViewText(R.id.weather_forecast_today_temperature, WeatherCardRenderer.formatDateWithWeekday(weatherForecast2.date))
      if (weatherForecast2.weatherCode != null) {
      // Today's icon and counter step run only when today has a code; otherwise the counter passes
      // to day 2 unchanged.
      if (lastStateCode == weatherForecast2.weatherCode!![0]) {
        lastStateDay++
        if (lastStateDay > 3) {
          lastStateDay = 3
        }
      } else {
        lastStateCode = weatherForecast2.weatherCode!![0]
        lastStateDay = 0
      }


      views.setImageViewResource(
        R.id.weather_forecast_weather_img_today,
        iconResIds[weatherForecast2.weatherCode!![0]][weatherForecast2.weatherCode!![1]][lastStateDay]
      )
      }
    }


    // Days 2 to 4 continue the same counter chain, so a run of identical codes moves the variant
    // forward by one per day. These days require weatherCode to be non-null.
    val weatherForecast3 = forecast?.get(1)
    if (weatherForecast3 != null) {

      views.setTextViewText(R.id.weather_forecast_day2_date, catWeatherHelper.weekdayLabel(weatherForecast3.week))
      if (lastStateCode == weatherForecast3.weatherCode!![0]) {
        lastStateDay++
        if (lastStateDay > 3) {
          lastStateDay = 3
        }
      } else {
        lastStateCode = weatherForecast3.weatherCode!![0]
        lastStateDay = 0
      }


      views.setImageViewResource(
        R.id.weather_forecast_weather_img_day2,
        iconResIds[weatherForecast3.weatherCode!![0]][weatherForecast3.weatherCode!![1]][lastStateDay]
      )
    }
    val weatherForecast4 = forecast?.get(2)
    if (weatherForecast4 != null) {
      views.setTextViewText(R.id.weather_forecast_day3_date, catWeatherHelper.weekdayLabel(weatherForecast4.week))
      if (lastStateCode == weatherForecast4.weatherCode!![0]) {
        lastStateDay++
        if (lastStateDay > 3) {
          lastStateDay = 3
        }
      } else {
        lastStateCode = weatherForecast4.weatherCode!![0]
        lastStateDay = 0
      }


      views.setImageViewResource(
        R.id.weather_forecast_weather_img_day3,
        iconResIds[weatherForecast4.weatherCode!![0]][weatherForecast4.weatherCode!![1]][lastStateDay]
      )
    }
    val weatherForecast5 = forecast?.get(3)
    if (weatherForecast5 != null) {
      views.setTextViewText(R.id.weather_forecast_day4_date, catWeatherHelper.weekdayLabel(weatherForecast5.week))
      if (lastStateCode == weatherForecast5.weatherCode!![0]) {
        lastStateDay++
        if (lastStateDay > 3) {
          lastStateDay = 3
        }
      } else {
        lastStateCode = weatherForecast5.weatherCode!![0]
        lastStateDay = 0
      }

      views.setImageViewResource(
        R.id.weather_forecast_weather_img_day4,
        iconResIds[weatherForecast5.weatherCode!![0]][weatherForecast5.weatherCode!![1]][lastStateDay]
      )
    }
    views.setViewVisibility(R.id.weather_viewMore, View.GONE)
  }

  /**
   * The live mode shows the live layout, hides the forecast layout and recolours every text view.
   * It then tints the three small day icons with the same colour through a colour filter, while
   * the main live icon is left untinted.
   */
  override fun layoutLive(
    views: RemoteViews,
    data: CatWeatherEntry,
    widgetData: WeatherWidgetData,
    centigrade: Boolean,
    dark: Boolean
  ) {
    views.setViewVisibility(R.id.weather_live_layout, View.VISIBLE)
    views.setViewVisibility(R.id.weather_forecast_layout, View.GONE)
    val iconResIds = catWeatherHelper.iconResIds
    val iconResIds_ = if (dark) catWeatherHelper.nightTheme else catWeatherHelper.dayTheme
    views.setRemoteViewBackgroundResource(android.R.id.background, iconResIds_.backgroundRes())
    views.setTextColor(R.id.weather_live_temp, iconResIds_.textColor())
    views.setTextColor(R.id.weather_live_date, iconResIds_.textColor())
    views.setTextColor(R.id.weather_live_today_date, iconResIds_.textColor())
    views.setTextColor(R.id.weather_live_humidity, iconResIds_.textColor())
    views.setTextColor(R.id.weather_live_city, iconResIds_.textColor())
    views.setTextColor(R.id.weather_live_temp_unit, iconResIds_.textColor())

    views.setTextColor(R.id.weather_live_day1_date, iconResIds_.textColor())
    views.setTextColor(R.id.weather_live_day1_temp, iconResIds_.textColor())
    views.setRemoteViewColorFilter(R.id.weather_live_day1_icon, iconResIds_.textColor())

    views.setTextColor(R.id.weather_live_day2_date, iconResIds_.textColor())
    views.setTextColor(R.id.weather_live_day2_temp, iconResIds_.textColor())
    views.setRemoteViewColorFilter(R.id.weather_live_day2_icon, iconResIds_.textColor())

    views.setTextColor(R.id.weather_live_day3_date, iconResIds_.textColor())
    views.setTextColor(R.id.weather_live_day3_temp, iconResIds_.textColor())
    views.setRemoteViewColorFilter(R.id.weather_live_day3_icon, iconResIds_.textColor())

    // This one unit sign is shared by today's range and the three day rows.
    val unitsChar = if (centigrade) "℃" else "℉"
    val data_0 = data.live?.temperature
    val temp_0 = data_0?.let { WeatherCardRenderer.toDisplayTemperature(it, centigrade) }
    views.setTextViewText(R.id.weather_live_temp, temp_0.toString())

    val forecast = data.forecasts
    val weatherForecast2 = forecast?.get(0)
    var forecastCode = -1
    if (weatherForecast2?.weatherCode != null)
      forecastCode = weatherForecast2.weatherCode!![0]
    // As in forecast mode, the state update happens before the yesterday fields are read. Here it
    // runs even when there is no first day.
    WeatherCardRenderer.updateWeatherState(widgetData, forecastCode)

    if (weatherForecast2 != null) {
      views.setTextViewText(R.id.weather_live_date, WeatherCardRenderer.formatDateWithWeekday(weatherForecast2.date))
      views.setTextViewText(
        R.id.weather_live_today_date,
        weatherForecast2.weather + " " + WeatherCardRenderer.formatTempRange(
          catWeatherHelper, centigrade, unitsChar,
          weatherForecast2.maxtemp, weatherForecast2.mintemp
        )
      )

      // Unlike forecast mode, the count is not carried on: the icon only looks one day ahead.
      // Example: yesterday is the same code at day 3, so min(4, 3) gives variant 3; a different
      // code gives variant 0.
      val lastStateCode = widgetData.yesterdayWeatherCode
      val lastStateDay = widgetData.yesterdayWeatherDay

      if (lastStateCode == weatherForecast2.weatherCode!![0]) {
        val min = min(lastStateDay + 1, 3)
        views.setImageViewResource(
          R.id.weather_live_icon,
          iconResIds[weatherForecast2.weatherCode!![0]][weatherForecast2.weatherCode!![1]][min]
        )
      } else {
        views.setImageViewResource(
          R.id.weather_live_icon,
          iconResIds[weatherForecast2.weatherCode!![0]][weatherForecast2.weatherCode!![1]][0]
        )
      }

    }

    // The humidity line puts a fixed label in front of the live humidity value and adds a percent
    // sign.
    views.setTextViewText(R.id.weather_live_humidity, "空气湿度 " + data.live?.humidity + "%")
    views.setTextViewText(R.id.weather_live_city, data.city)
    // The three small rows use the next three forecast entries. Their icons come from
    // DateUtils.weatherIconRes with hfWeatherCodeMap, not from the variant table, so the repeat
    // count does not affect them.
    val weatherDay1 = forecast?.get(1)
    if (weatherDay1 != null) {
      views.setTextViewText(R.id.weather_live_day1_date, catWeatherHelper.weekdayLabel(weatherDay1.week))
      views.setImageViewResource(R.id.weather_live_day1_icon, DateUtils.weatherIconRes(weatherDay1.hfWeatherCodeMap))
      views.setTextViewText(
        R.id.weather_live_day1_temp,
        WeatherCardRenderer.formatTempRange(catWeatherHelper, centigrade, unitsChar, weatherDay1.maxtemp, weatherDay1.mintemp)
      )

    }
    val weatherDay2 = forecast?.get(2)
    if (weatherDay2 != null) {
      views.setTextViewText(R.id.weather_live_day2_date, catWeatherHelper.weekdayLabel(weatherDay2.week))
      views.setImageViewResource(R.id.weather_live_day2_icon, DateUtils.weatherIconRes(weatherDay2.hfWeatherCodeMap))
      views.setTextViewText(
        R.id.weather_live_day2_temp,
        WeatherCardRenderer.formatTempRange(catWeatherHelper, centigrade, unitsChar, weatherDay2.maxtemp, weatherDay2.mintemp)
      )

    }
    val weatherDay3 = forecast?.get(3)
    if (weatherDay3 != null) {
      views.setTextViewText(R.id.weather_live_day3_date, catWeatherHelper.weekdayLabel(weatherDay3.week))
      views.setImageViewResource(R.id.weather_live_day3_icon, DateUtils.weatherIconRes(weatherDay3.hfWeatherCodeMap))
      views.setTextViewText(
        R.id.weather_live_day3_temp,
        WeatherCardRenderer.formatTempRange(catWeatherHelper, centigrade, unitsChar, weatherDay3.maxtemp, weatherDay3.mintemp)
      )

    }
    views.setViewVisibility(R.id.weather_viewMore, View.GONE)
  }


}
