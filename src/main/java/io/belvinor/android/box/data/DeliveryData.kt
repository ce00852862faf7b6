/*
 * Holds the list of DeliveryDataItem entries for deliveries.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
data class DeliveryData(val list: List<DeliveryDataItem>) {
}
