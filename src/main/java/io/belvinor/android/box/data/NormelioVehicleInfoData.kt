/*
 * Turns the raw string codes of a vehicle status into true or false answers about doors, windows,
 * trunk, hood, engine and fluids. Each check reads through vehicleStatus into the nested
 * additional or basic status objects. Single-item checks also accept an empty code, so missing
 * data reads as locked or closed. The all-four checks need the exact code on every item.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
class NormelioVehicleInfoData(
    val platform: String = "",
    val vehicleStatus: NormelioVehicleStatusData = NormelioVehicleStatusData(),
) {

    /**
     * Returns true only when both strings are empty. For example, platform "" with distanceToEmpty
     * "120" is not empty.
     */
    fun isEmpty(): Boolean =
        platform.isEmpty() && vehicleStatus.basicVehicleStatus.distanceToEmpty.isEmpty()

    /**
     * Returns true for lock code "1" or for an empty code, and false for anything else such as
     * "0". The next three lock checks follow the same rule for the other doors.
     */
    fun leftBottomDoorIsLock(): Boolean =
        vehicleStatus.additionalVehicleStatus.drivingSafetyStatus.doorLockStatusDriverRear == "1" ||
                vehicleStatus.additionalVehicleStatus.drivingSafetyStatus.doorLockStatusDriverRear == ""

    fun rightBottomDoorIsLock(): Boolean =
        vehicleStatus.additionalVehicleStatus.drivingSafetyStatus.doorLockStatusPassengerRear == "1" ||
                vehicleStatus.additionalVehicleStatus.drivingSafetyStatus.doorLockStatusPassengerRear == ""

    fun leftTopDoorIsLock(): Boolean =
        vehicleStatus.additionalVehicleStatus.drivingSafetyStatus.doorLockStatusDriver == "1" ||
                vehicleStatus.additionalVehicleStatus.drivingSafetyStatus.doorLockStatusDriver == ""

    fun rightTopDoorIsLock(): Boolean =
        vehicleStatus.additionalVehicleStatus.drivingSafetyStatus.doorLockStatusPassenger == "1" ||
                vehicleStatus.additionalVehicleStatus.drivingSafetyStatus.doorLockStatusPassenger == ""

    /**
     * Returns true for open code "0" or for an empty code. The next three door checks, rearIsClose
     * with trunkOpenStatus and hoodIsClose with engineHoodOpenStatus follow the same rule.
     */
    fun leftBottomDoorIsClose(): Boolean =
        vehicleStatus.additionalVehicleStatus.drivingSafetyStatus.doorOpenStatusDriverRear == "0" ||
                vehicleStatus.additionalVehicleStatus.drivingSafetyStatus.doorOpenStatusDriverRear == ""

    fun rightBottomDoorIsClose(): Boolean =
        vehicleStatus.additionalVehicleStatus.drivingSafetyStatus.doorOpenStatusPassengerRear == "0" ||
                vehicleStatus.additionalVehicleStatus.drivingSafetyStatus.doorOpenStatusPassengerRear == ""

    fun leftTopDoorIsClose(): Boolean =
        vehicleStatus.additionalVehicleStatus.drivingSafetyStatus.doorOpenStatusDriver == "0" ||
                vehicleStatus.additionalVehicleStatus.drivingSafetyStatus.doorOpenStatusDriver == ""

    fun rightTopDoorIsClose(): Boolean =
        vehicleStatus.additionalVehicleStatus.drivingSafetyStatus.doorOpenStatusPassenger == "0" ||
                vehicleStatus.additionalVehicleStatus.drivingSafetyStatus.doorOpenStatusPassenger == ""

    fun rearIsClose(): Boolean =
        vehicleStatus.additionalVehicleStatus.drivingSafetyStatus.trunkOpenStatus == "0" ||
                vehicleStatus.additionalVehicleStatus.drivingSafetyStatus.trunkOpenStatus == ""

    /**
     * All four codes must be exactly "0", so an empty code fails here. For example, four empty
     * codes give false, even though each single-door check would give true.
     */
    fun allDoorsIsClose(): Boolean =
        vehicleStatus.additionalVehicleStatus.drivingSafetyStatus.run {
            doorOpenStatusDriver == "0" &&
                    doorOpenStatusDriverRear == "0" &&
                    doorOpenStatusPassenger == "0" &&
                    doorOpenStatusPassengerRear == "0"
        }

    /**
     * Accepts only code "2" on each of the four windows, with no empty fallback.
     */
    fun allWindowsIsClose(): Boolean =
        vehicleStatus.additionalVehicleStatus.climateStatus.run {
            winStatusDriver == "2" &&
                    winStatusDriverRear == "2" &&
                    winStatusPassenger == "2" &&
                    winStatusPassengerRear == "2"
        }

    /**
     * Needs exactly "1" on all four locks. Driver "1" with three empty codes gives false here,
     * while each single lock check gives true.
     */
    fun allDoorsIsLock(): Boolean =
        vehicleStatus.additionalVehicleStatus.drivingSafetyStatus.run {
            doorLockStatusDriver == "1" &&
                    doorLockStatusDriverRear == "1" &&
                    doorLockStatusPassenger == "1" &&
                    doorLockStatusPassengerRear == "1"
        }

    fun hoodIsClose(): Boolean =
        vehicleStatus.additionalVehicleStatus.drivingSafetyStatus.engineHoodOpenStatus == "0" ||
                vehicleStatus.additionalVehicleStatus.drivingSafetyStatus.engineHoodOpenStatus == ""

    /**
     * Lowercases the code first, so "ENGINE_RUNNING" also matches. Any other value, including
     * empty, gives false.
     */
    fun carIsStart(): Boolean =
        vehicleStatus.basicVehicleStatus.engineStatus.lowercase() == "engine_running"

    /**
     * Returns true for "0" or an empty code and false for any other code. The three checks below
     * use the same rule.
     */
    fun engineOilLevelStatus(): Boolean =
        vehicleStatus.additionalVehicleStatus.runningStatus.engineOilLevelStatus == "0" ||
                vehicleStatus.additionalVehicleStatus.runningStatus.engineOilLevelStatus == ""

    /**
     * This is the only check that reads maintenanceStatus rather than runningStatus.
     */
    fun brakeFluidLevelStatus(): Boolean =
        vehicleStatus.additionalVehicleStatus.maintenanceStatus.brakeFluidLevelStatus == "0" ||
                vehicleStatus.additionalVehicleStatus.maintenanceStatus.brakeFluidLevelStatus == ""

    fun engineOilPressureWarningStatus(): Boolean =
        vehicleStatus.additionalVehicleStatus.runningStatus.engineOilPressureWarning == "0" ||
                vehicleStatus.additionalVehicleStatus.runningStatus.engineOilPressureWarning == ""

    fun engineCoolantLevelStatus(): Boolean =
        vehicleStatus.additionalVehicleStatus.runningStatus.engineCoolantLevelStatus == "0" ||
                vehicleStatus.additionalVehicleStatus.runningStatus.engineCoolantLevelStatus == ""
}
