/*
 * Groups maintenance readings as strings plus a nested battery status, each with a default when
 * absent.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

/**
 * brakeFluidLevelStatus defaults to "0" rather than empty, unlike the other string fields.
 */
@Keep
class NormelioAdditionalVehicleMaintenanceStatus constructor(
    val odometer: String = "",
    val daysToService: String = "",
    val distanceToService: String = "",
    val mainBatteryStatus: NormelioAdditionalVehicleMainBatteryStatus =
        NormelioAdditionalVehicleMainBatteryStatus(),
    val brakeFluidLevelStatus: String = "0"
)
