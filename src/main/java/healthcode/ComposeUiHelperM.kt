package healthcode

/** Which app a health code opens in: [value] 0 Alipay, 1 WeChat, 2 another app (HealthCodeResult.useType). */
enum class ComposeUiHelperM(val value: Int) {
    ALIPAY(0),
    WECHAT(1),
    APP(2)
}
