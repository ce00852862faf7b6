package io.belvinor.android.box.data

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Keep stops shrinking from renaming fields; live and forecasts may be null when absent.
 */
@Keep
@Parcelize
data class CatWeatherEntry(
    val province: String,
    val city: String,
    val adcode: String,
    val live: CatWeatherLives? = null,
    val forecasts: List<CatWeatherForcast>? = null,
    val location: String
) : Parcelable {
    /** An entry with no place and no weather yet, as the setting previews start from. */
    constructor() : this("", "", "", null, null, "")
}
