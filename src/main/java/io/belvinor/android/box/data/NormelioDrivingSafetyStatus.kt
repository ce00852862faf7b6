/*
 * Groups door lock, door open and seat belt states per seat position with central locking, hood,
 * trunk and SRS status, all as strings defaulting to empty.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
class NormelioDrivingSafetyStatus(
    val centralLockingStatus: String = "",
    val doorLockStatusDriverRear: String = "",
    val doorOpenStatusPassengerRear: String = "",
    val seatBeltStatusDriver: String = "",
    val doorLockStatusPassenger: String = "",
    val srsStatus: String = "",
    val seatBeltStatusMidRear: String = "",
    val doorOpenStatusDriver: String = "",
    val seatBeltStatusPassenger: String = "",
    val trunkLockStatus: String = "",
    val doorLockStatusDriver: String = "",
    val seatBeltStatusDriverRear: String = "",
    val engineHoodOpenStatus: String = "",
    val doorOpenStatusDriverRear: String = "",
    val seatBeltStatusPassengerRear: String = "",
    val doorOpenStatusPassenger: String = "",
    val doorLockStatusPassengerRear: String = "",
    val trunkOpenStatus: String = "",
)
