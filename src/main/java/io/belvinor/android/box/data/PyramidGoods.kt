package io.belvinor.android.box.data

import androidx.annotation.Keep

/**
 * One rebate goods item: source is the platform type (TAOBAO, JD ...) and promotionCount the
 * estimated rebate in cents.
 */
@Keep
data class PyramidGoods(
    val source: String,
    val itemId: String,
    val promotionCount: Long,
)
