/*
 * Holds one vehicle's series, VIN, plate, photo, colour and prove status as strings, each
 * defaulting to empty.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
class NormelioCarInfoData(
    val seriesName: String = "",
    val vin: String = "",
    val plateNo: String = "",
    val vehiclePhotoSmall: String = "",
    val colorName: String = "",
    val carProveStatus: String = "",
)
