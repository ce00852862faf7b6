/*
 * Pairs car info, present by default, with vehicle info that stays null unless given; the class is
 * open.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
open class NormelioCarData(
    val carInfo: NormelioCarInfoResponse = NormelioCarInfoResponse(),
    val vehicleInfo: NormelioVehicleInfoResponse? = null
)
