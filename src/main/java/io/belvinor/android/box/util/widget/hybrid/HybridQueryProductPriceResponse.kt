/*
 * Immutable data class holding one list of ProductData; equality and hashCode follow that list.
 */
package io.belvinor.android.box.util.widget.hybrid

import androidx.annotation.Keep
import io.belvinor.android.box.data.ProductData

@Keep
data class HybridQueryProductPriceResponse(val products: List<ProductData>)
