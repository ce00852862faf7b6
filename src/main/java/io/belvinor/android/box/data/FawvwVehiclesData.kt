/*
 * Wraps one FawvwVehiclesDataVehicle, defaulting to an instance with an empty list.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
class FawvwVehiclesData(val userVehicles: FawvwVehiclesDataVehicle = FawvwVehiclesDataVehicle())
