/*
 * Extends Response with an id that defaults to empty, a trade number and prepay data.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
class WechatCreateChargeResponse(
    val id: String = "", val prepayData: WechatPayResult, val tradeNo: String
) : Response() {
}
