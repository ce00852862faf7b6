package app.home

/** Lazy log line of the connected-popup decision: whether the VIP page is skipped and the audio player shown. */
class PopupLogMessage(val kind: Int, val noVipPageNeeded: Boolean, val showAudioPlayer: Boolean) : () -> Any? {
    override fun invoke(): Any? = "耳机连接 弹窗 noVipPageNeeded=$noVipPageNeeded showAudioPlayer=$showAudioPlayer"
}
