/*
 * Holds the main battery voltage as text, empty by default.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
class NormelioAdditionalVehicleMainBatteryStatus constructor(
    val voltage: String = ""
)
