/*
 * Bundles four status groups; each defaults to its own no-argument instance, so none of the four
 * is ever null.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
class NormelioAdditionalVehicleStatusData constructor(
    val maintenanceStatus: NormelioAdditionalVehicleMaintenanceStatus =
        NormelioAdditionalVehicleMaintenanceStatus(),
    val runningStatus: NormelioRunningStatus = NormelioRunningStatus(),
    val climateStatus: NormelioClimateStatus = NormelioClimateStatus(),
    val drivingSafetyStatus: NormelioDrivingSafetyStatus = NormelioDrivingSafetyStatus()
)
