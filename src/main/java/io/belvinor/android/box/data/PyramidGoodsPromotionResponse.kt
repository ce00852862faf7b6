package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
data class PyramidGoodsPromotionResponse(
    val data: PyramidGoodsPromotion,
    val error: String,
    val msg: String,
    val success: Boolean
)
