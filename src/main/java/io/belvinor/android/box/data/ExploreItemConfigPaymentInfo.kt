/*
 * Parcelable payment state for an explore item; by default it is paid and not trialing, with no
 * trial expiry or products.
 */
package io.belvinor.android.box.data

import android.os.Parcelable
import androidx.annotation.Keep
import java.util.Date
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ExploreItemConfigPaymentInfo(
    var isPaid: Boolean = true,
    var isTrialing: Boolean = false,
    var trialExpiredAt: Date? = null,
    var products: MutableList<ProductData>? = null
) : Parcelable
