/*
 * Groups the additional and basic status sections, each defaulting to a new instance. Every
 * NormelioVehicleInfoData check reads through these sections.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
class NormelioVehicleStatusData(
    val additionalVehicleStatus: NormelioAdditionalVehicleStatusData = NormelioAdditionalVehicleStatusData(),
    val basicVehicleStatus: NormelioBasicVehicleStatusData = NormelioBasicVehicleStatusData(),
)
