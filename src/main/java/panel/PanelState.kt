package panel

/** The floating notification panel's pin: a pinned panel stays open (HomeActionLambda 17 toggles it). */
object PanelState {
    @JvmStatic
    var isPinned: Boolean = false
}
