package app.messages

/** Lazy log lines of the headset-connected path in DeviceEventReceiver; kind picks the step. */
class LogLine(val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        26 -> "耳机连接 ACL_CONNECTED"
        27 -> "耳机连接 弹窗已开启"
        28 -> "耳机连接 增强模式，开始扫描电量"
        29 -> "耳机连接 显示弹窗"
        else -> "耳机连接"
    }
}
