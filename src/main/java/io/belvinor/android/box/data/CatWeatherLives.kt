/*
 * Carries the current weather readings, parcelized for passing between Android components.
 */
package io.belvinor.android.box.data

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Only mintemp, maxtemp and hfWeatherCodeMap are optional, defaulting to null when omitted.
 */
@Keep
@Parcelize
class CatWeatherLives(
    val weather: String,
    val temperature: String,
    val wind: String,
    val windpower: String,
    val humidity: String,
    val reporttime: String,
    val mintemp: String? = null,
    val maxtemp: String? = null,
    val hfWeatherCodeMap: String? = null,
) : Parcelable
