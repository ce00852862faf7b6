package app.widget11

/** Lazy log lines of DeviceEventReceiver's Bluetooth kind; kind picks the step. */
class ReceiverLogMessage(val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> "耳机断开 ACL_DISCONNECTED"
        1 -> "耳机断开 已清除连接状态"
        2 -> "蓝牙组件已刷新"
        else -> "耳机连接 该设备未开启弹窗"
    }
}
