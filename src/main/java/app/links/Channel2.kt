package app.links

/**
 * Who takes the payment for a VIP plan: Google Play billing or the WeChat / Alipay apps. The server
 * names the provider of a widget payment by these constant names.
 */
enum class Channel2 {
    GOOGLE_PLAY,
    WECHAT_PAY_APP,
    ALIPAY_APP,
}
