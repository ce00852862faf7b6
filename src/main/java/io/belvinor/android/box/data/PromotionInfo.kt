/*
 * Holds the single promotion URL carried in PromotionResponse.data.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
data class PromotionInfo(
    val promotionUrl: String,
)
