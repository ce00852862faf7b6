/*
 * Carries one required product category; @Keep stops shrinking from stripping or renaming it.
 */
package io.belvinor.android.box.util.widget.hybrid

import androidx.annotation.Keep

@Keep
data class HybridGetProductRequest(
    val category: String
)
