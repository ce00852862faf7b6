package app.settings

import android.content.Context
import app.explore.ChargingAnimationViewModel

/**
 * A one-argument callback holding a context and a target, chosen by [kind]. Kind 16 is the
 * charging animation page's top switch when no reward ad stands in front of it
 * (ChargingAnimationRoute): [target] is the page's ChargingAnimationViewModel and the value the
 * switch's new state, which turns the animation on or off (the view model also starts a free trial
 * where the item allows one).
 */
class ContextCallback(
    private val kind: Int,
    private val context: Context,
    private val target: Any?,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        (target as ChargingAnimationViewModel).setChargingAnimationEnabled(checked)
    }
}
