package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
data class PyramidGoodsResponse(
    val data: PyramidGoods,
    val error: String,
    val msg: String,
    val success: Boolean
)
