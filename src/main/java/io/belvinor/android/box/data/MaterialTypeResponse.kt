/*
 * Holds a nullable MaterialData list. When loadMoreKey is omitted, it defaults to null.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
data class MaterialTypeResponse(
    val data: List<MaterialData>?,
    val loadMoreKey: String? = null,
)
