/*
 * Holds one weather widget's settings and its cached weather values. Every field except id is
 * mutable, so callers can change an instance in place.
 */
package app.widget.data

data class WeatherWidgetData(
    val id: Int,
    var family: String,
    var type: String,
    var name: String,
    var updateTimeInMillis: Long,
    var data: String,
    // 昨天天气相关数据
    var yesterdayWeatherCode: Int,
    var yesterdayWeatherDay: Int,
    // 今天天气相关数据
    var todayWeatherCode: Int,
    var todayWeatherDay: Int,
    // 摄氏温度 T or 华氏温度 F
    var isCentigrade: Boolean,
    var isDarkTheme: Boolean,
    var pattern: String,
) {
    /**
     * Builds an empty entry with weather codes of -1, day values of 0, Celsius, a light theme and
     * the "forecast" pattern.
     */
    constructor(): this(
        id = 0,
        family = "",
        type = "",
        name = "",
        updateTimeInMillis = 0L,
        data = "",
        yesterdayWeatherCode = -1,
        yesterdayWeatherDay = 0,
        todayWeatherCode = -1,
        todayWeatherDay = 0,
        isCentigrade = true,
        isDarkTheme = false,
        pattern = "forecast"
    )
}
