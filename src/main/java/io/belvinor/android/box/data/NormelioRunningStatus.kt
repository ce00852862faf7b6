/*
 * Holds running readings as strings. The three warning statuses default to "0", which the
 * NormelioVehicleInfoData checks accept, and the rest default to empty.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
class NormelioRunningStatus(
    val fuelLevel: String = "",
    val tripMeter1: String = "",
    val tripMeter2: String = "",
    val aveFuelConsumption: String = "",
    val avgSpeed: String = "",
    val engineOilLevelStatus: String = "0",
    val engineOilPressureWarning: String = "0",
    val engineCoolantLevelStatus: String = "0",
)
