package app.charging.ui

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The on/off state a switch row shows. ChargingCallback 3 runs the row's action and turns the
 * state on only when the action reports success; the row collects [flow].
 */
class SwitchFlow(initial: Boolean = false) {
    val flow = MutableStateFlow(initial)
}
