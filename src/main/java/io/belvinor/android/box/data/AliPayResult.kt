/*
 * Prepay data holding a single order info string, which is required and has no default.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
data class AliPayResult(
  val orderInfo: String
)
