/*
 * Holds an optional ChargingAnimationImportData payload, which is null unless one is supplied.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
data class ChargingAnimationImportResponse(
  val data: ChargingAnimationImportData? = null,
)
