/*
 * Extends NormelioResponse with a data payload that defaults to a freshly constructed
 * NormelioVehicleInfoData.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
class NormelioVehicleInfoResponse(
    val data: NormelioVehicleInfoData = NormelioVehicleInfoData(),
) : NormelioResponse()
