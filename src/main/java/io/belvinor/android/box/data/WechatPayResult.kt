package io.belvinor.android.box.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The WeChat Pay prepay data a WeChat charge (WechatCreateChargeResponse.prepayData) carries, as
 * AliPayResult carries Alipay's order info: the fields of WeChat's app payment request, under the
 * names WeChat Pay gives them.
 */
@Keep
data class WechatPayResult(
    @SerializedName("appid") val appId: String = "",
    @SerializedName("partnerid") val partnerId: String = "",
    @SerializedName("prepayid") val prepayId: String = "",
    @SerializedName("package") val packageValue: String = "",
    @SerializedName("noncestr") val nonceStr: String = "",
    @SerializedName("timestamp") val timeStamp: String = "",
    @SerializedName("sign") val sign: String = "",
)
