/*
 * Wraps one CatWeatherEntry in a parcelable response.
 */
package io.belvinor.android.box.data

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class CatWeatherResponse(
    val entry: CatWeatherEntry,
) : Parcelable
