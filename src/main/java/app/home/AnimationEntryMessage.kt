package app.home

/** Lazy log line listing one stored headset animation when the connected device has none. */
class AnimationEntryMessage(val index: Int, val entry: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "耳机连接 已保存的设备[$index] $entry"
}
