/*
 * Holds one delivery's brand, status code and optional arrival time, and derives a display title
 * and an icon from the status code. Both derived values are computed again from order_status on
 * every read, so they always match it.
 */
package io.belvinor.android.box.data

import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import io.belvinor.android.box.R

/**
 * 运输中 DEALING 待取件 ORDER_RECEIVED 退款中 REFUNDING 已退回 RETURNED 已签收 RECEIVED
 */
@Keep
data class DeliveryDataItem(
    val delivery_brand_name: String,
    val order_status: String,
    val arrive_time: String?
) {

    val statusTitle: String
        get() {
            // Matching is exact and case-sensitive, so any code outside the five listed, such as
            // "received", yields an empty title.
            return when (order_status) {
                "ORDER_RECEIVED" -> {
                    "待取件"
                }
                "REFUNDING" -> {
                    "退款中"
                }
                "RETURNED" -> {
                    "已退回"
                }
                "DEALING" -> {
                    "运输中"
                }
                "RECEIVED" -> {
                    "已签收"
                }
                else -> {
                    ""
                }
            }
        }

    @get:DrawableRes
    val statusLogoRes: Int
        get() {
            // Only RECEIVED gets its own icon; every other status, including unknown ones, falls
            // back to empty_temp.
            return when (order_status) {
                "RECEIVED" -> {
                    R.drawable.ic_delivery_received
                }
                else -> {
                    R.drawable.empty_temp
                }
            }
        }
}
