/*
 * Carries interior and exterior temperatures, window and sunroof states, and the pre-climate flag.
 * Only preClimateActive is a Boolean; every other property is a string that defaults to empty.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
class NormelioClimateStatus(
    val interiorTemp: String = "",
    val winStatusDriverRear: String = "",
    val sunroofOpenStatus: String = "",
    val winStatusPassenger: String = "",
    val winStatusDriver: String = "",
    val winStatusPassengerRear: String = "",
    val preClimateActive: Boolean = false,
    val exteriorTempValidity: String = "",
    val exteriorTemp: String = "",
)
