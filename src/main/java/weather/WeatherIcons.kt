package weather

import io.belvinor.android.box.R

/** The weather drawable for a QWeather (HeFeng) weather code, as the alive card shows it. */
object WeatherIcons {

    @JvmStatic
    fun iconFor(code: String): Int {
        val value = code.toIntOrNull() ?: return R.drawable.weather_unknown
        return when (value) {
            100, 150 -> R.drawable.weather_sun
            in 101..103, in 151..153 -> R.drawable.weather_cloudy
            104 -> R.drawable.weather_overcast
            300, 301, 305, 309, 399 -> R.drawable.weather_rain_light
            302, 303 -> R.drawable.weather_thunder_rain
            304 -> R.drawable.weather_hail
            306, 313, 314 -> R.drawable.weather_rain_middle
            307, 308, in 310..312, in 315..318 -> R.drawable.weather_rain_heavy
            400, 404, 405, 406, 407, 408, 456, 457, 499 -> R.drawable.weather_snow_light
            401, 409 -> R.drawable.weather_snow_middle
            402, 403, 410 -> R.drawable.weather_snow_heavy
            500, 501, 509, 510, 514, 515 -> R.drawable.weather_fog
            502, 503, 504, 507, 508, 511, 512, 513 -> R.drawable.weather_haze
            else -> R.drawable.weather_unknown
        }
    }
}
