/*
 * Pairs an integer coupon discount with a PromotionInfo value.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
data class CouponGoodsPromotion(
    val couponDiscount: Int,
    val promotion: PromotionInfo
)
