package app.rallanex

/**
 * The app a shortcut widget's code button opens: [type] is the stored option (0 Alipay, 1 WeChat,
 * as the settings pages read it), [label] the name shown for it.
 */
enum class ShortcutPlatform(val type: Int, val label: String) {
    ALIPAY(0, "支付宝"),
    WECHAT(1, "微信"),
    BEIJING_JIANKANGBAO(2, "北京健康宝"),
    SUISHENBAN(3, "随申办"),
    ;

    // The settings screens show the chosen app by its label, and the scan button's target is
    // named the same way.
    val channelName: String get() = label
    val scanTarget: String get() = label
}
