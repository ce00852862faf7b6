/*
 * Wraps a GoodsData payload under a data field, as a Response subtype.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

/**
 * Keep stops shrinking tools from removing or renaming the class and its fields.
 */
@Keep
data class GoodsResponse(val data: GoodsData) : Response()
