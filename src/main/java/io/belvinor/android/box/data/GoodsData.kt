/*
 * Pairs a page of goods with an optional key of any type.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

/**
 * The key defaults to null when it is not supplied.
 */
@Keep
data class GoodsData(
    val goodsNewsList: List<Goods>,
    val loadMoreKey: Any? = null
)
