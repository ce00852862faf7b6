/*
 * Holds one health-code entry and chooses which app opens it. A set useType decides by its value;
 * otherwise the useAlipay flag picks Alipay or WeChat. The is-checks feed useAppName, and showText
 * puts that app label before name.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep
import healthcode.ComposeUiHelperM

@Keep
data class HealthCodeResult(
    val uid: String = "",
    val area: String = "",
    val name: String = "",
    val originalId: String = "",
    val url: String = "",
    val alipayUrl: String = "",
    val otherAppScheme: String = "",
    val otherAppName: String = "",
    var useType: ComposeUiHelperM? = null,
    var useAlipay: Boolean = true,
) {
    /**
     * Maps a raw number to a ComposeUiHelperM, with any number other than 1 or 2 (say 5 or -1)
     * falling back to ALIPAY; it does not assign useType.
     */
    fun healthCodeUseType(type: Int): ComposeUiHelperM = when (type) {
        0 -> ComposeUiHelperM.ALIPAY
        1 -> ComposeUiHelperM.WECHAT
        2 -> ComposeUiHelperM.APP
        else -> ComposeUiHelperM.ALIPAY
    }

    // Type values: 0 = Alipay, 1 = WeChat, 2 = another app; without a type, useAlipay decides
    val isAlipay: Boolean
        get() = useType?.let { it.value == 0 } ?: useAlipay
    val isWechat: Boolean
        get() = useType?.let { it.value == 1 } ?: !useAlipay
    val isApp: Boolean
        get() = useType?.value == 2

    fun showText(): String = "${useAppName()}-$name"

    /**
     * With useType null one of the first two checks always matches, so the fallback label is
     * reached only for a useType value outside 0 to 2.
     */
    fun useAppName(): String = when {
        isAlipay -> "支付宝"
        isWechat -> "微信"
        isApp -> otherAppName
        else -> "未设置"
    }
}
