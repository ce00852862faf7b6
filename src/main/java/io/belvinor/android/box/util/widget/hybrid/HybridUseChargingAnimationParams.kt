package io.belvinor.android.box.util.widget.hybrid

import androidx.annotation.Keep

/**
 * Same three fields and defaults as the Bluetooth popup params, each read-only once constructed.
 */
@Keep
class HybridUseChargingAnimationParams(
    val code: String = "",
    val requireVip: Boolean = false,
    val ref: String = ""
)
