package io.belvinor.android.box.util.widget.hybrid

import androidx.annotation.Keep

/**
 * Three read-only values with defaults, so any may be omitted: empty strings and a false flag.
 */
@Keep
class HybridUseBluetoothPopupParams(
    val code: String = "",
    val requireVip: Boolean = false,
    val ref: String = ""
)
