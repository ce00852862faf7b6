/*
 * Immutable data class wrapping one Boolean, with generated equals, hashCode and toString.
 */
package io.belvinor.android.box.util.widget.hybrid

import androidx.annotation.Keep

@Keep
data class HybridPayloadResult(val result: Boolean)
