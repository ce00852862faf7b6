/*
 * Parcelable city condition snapshot combining a level, air quality, radiation and live weather.
 */
package io.belvinor.android.box.data

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Alive(
  val city: String,
  val aliveLevel: Int,
  val aqi: Double,
  val radiation: Radiation,
  val liveWeather: CatWeatherLives
) : Parcelable {
  /**
   * Levels 1, 2, 4 and 5 get their own labels; any other level, such as 3 or 0, gets the default.
   */
  fun status(): String = when (aliveLevel) {
    1 -> "恶劣"
    2 -> "艰苦"
    5 -> "惬意"
    4 -> "舒适"
    else -> "一般"
  }
}
