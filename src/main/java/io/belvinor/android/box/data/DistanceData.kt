/*
 * Holds a distance lookup result: a success flag plus an optional distance and message.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
data class DistanceData(
  val success: Boolean,
  val distance: Double? = null,
  val message: String? = null,
)
