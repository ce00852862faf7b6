package app.widget11

import app.widget.data.BluetoothAnimationDbData

/** Lazy log line naming the stored connection animation of the headset that just connected. */
class ConnectedAnimationMessage(val animation: BluetoothAnimationDbData, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> "耳机连接 弹窗配置 $animation"
        else -> "耳机连接 找到设备配置 ${animation.address}"
    }
}
