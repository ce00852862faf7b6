/*
 * Charge creation response with id, trade number and prepay data; only id has a default.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
class AliCreateChargeResponse(
  val id: String = "",
  val prepayData: AliPayResult,
  val tradeNo: String
) : Response()
