package io.belvinor.android.box.data

import androidx.annotation.Keep

/** The promotion link opened for a goods item. */
@Keep
data class PyramidGoodsPromotion(
    val promotionUrl: String,
)
