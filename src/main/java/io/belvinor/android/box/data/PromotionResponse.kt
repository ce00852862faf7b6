/*
 * Wraps a PromotionInfo payload together with a success flag and optional error and msg texts.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
data class PromotionResponse(
    val data: PromotionInfo,
    val error: String?,
    val msg: String?,
    val success: Boolean,
)
