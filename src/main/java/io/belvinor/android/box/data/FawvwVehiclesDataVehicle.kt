/*
 * Holds the vehicle list as plain strings, empty unless one is supplied.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
class FawvwVehiclesDataVehicle(val vehicle: List<String> = listOf())
