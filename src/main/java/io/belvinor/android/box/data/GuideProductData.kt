/*
 * Groups a close-window flag with a list of ProductData entries.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

/**
 * A plain class, so equality is by identity, not by field values.
 */
@Keep
class GuideProductData(
    val canCloseWindow: Boolean,
    val products: List<ProductData>,
)
