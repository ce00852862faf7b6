/*
 * Holds a latitude and longitude pair as strings, both empty by default.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
class NormelioPositionData(
    val latitude: String = "",
    val longitude: String = "",
)
