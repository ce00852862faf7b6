/*
 * Holds range and engine state as strings, plus a position that defaults to
 * NormelioPositionData().
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
class NormelioBasicVehicleStatusData constructor(
    val distanceToEmpty: String = "",
    val position: NormelioPositionData = NormelioPositionData(),
    val engineStatus: String = ""
)
