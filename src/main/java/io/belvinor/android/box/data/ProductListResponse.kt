/*
 * Binds ListResponse to ProductData, giving a concrete, non-generic type for a list of products.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
class ProductListResponse : ListResponse<ProductData>()
