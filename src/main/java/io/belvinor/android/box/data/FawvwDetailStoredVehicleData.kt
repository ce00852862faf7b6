/*
 * Wraps the FawvwDetailVehicleData that FawvwDetailData reads all fields through.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
class FawvwDetailStoredVehicleData(val vehicleData: FawvwDetailVehicleData = FawvwDetailVehicleData())
