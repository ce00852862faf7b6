/*
 * Holds a position with its administrative names; lat and lng default to fixed coordinates, and
 * error is transient, so field-based serializers skip it.
 */
package io.belvinor.android.box.util.constants

import androidx.annotation.Keep

@Keep
data class Location(
    val coordType: String = "",
    val lat: Double = 40.22077,
    val lng: Double = 116.23128,
    val country: String = "",
    val province: String = "",
    val city: String = "",
    val district: String = "",
    @Transient
    val error: Boolean = false
)
