/*
 * Carries a single product id string as the prepay payload.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

/**
 * Being a data class, two instances with the same id are equal.
 */
@Keep
data class GooglePayInfoPrepayData(val productId: String)
