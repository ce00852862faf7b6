/*
 * Holds one day's forecast as strings plus an integer weather-code array, parcelized for bundles
 * and intents.
 */
package io.belvinor.android.box.data

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * A plain class, not a data class, so equality compares identity.
 */
@Keep
@Parcelize
class CatWeatherForcast(
    val date: String,
    val week: String,
    val weather: String,
    val maxtemp: String,
    val mintemp: String,
    val wind: String,
    val windpower: String,
    val weatherCode: IntArray,
    val hfWeatherCodeMap: String,
) : Parcelable
