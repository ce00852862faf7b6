/*
 * When invoked, builds a BoxSwitchView from a Context for kinds 0, 1, 3 and any unlisted kind.
 * Each view gets the same color resource for both states, a 0.5 aspect ratio and a listener that
 * wraps the callback with a kind-specific code. Kind 2 builds no view.
 */
package app.box.compose

import android.content.Context
// The switch listener that hands (checked, view) to the callback, as CallbackHandler does for any kind but 8.
import app.misc.CallbackHandler as ToggleStateListener
import app.misc.CallbackHandler
import io.belvinor.android.box.view.BoxSwitchView

// Creates a styled switch view for most kinds; kind 2 forwards a pair to the callback instead.
internal class SwitchViewFactory(
    private val callback: (Boolean, Boolean) -> Unit,
    private val kind: Int,
) : (Any?) -> Any? {

    /**
     * The result is the new view, or Unit for kind 2, which is why the return type is Any?.
     */
    override fun invoke(context: Any?): Any? =
        when (kind) {
            0 -> BoxSwitchView(context as Context).apply {
                colorOn = context.getColor(2131099746)
                colorOff = context.getColor(2131099746)
                // Requests a redraw so the colors just assigned take effect.
                invalidate()
                setRatioAspect(0.5f)
                // Listener codes by kind: 0 uses SwitchListener code 0, 1 uses CallbackHandler
                // code 3, 3 uses SwitchListener code 1, and any other kind uses CallbackHandler
                // code 19.
                setOnStateChangedListener(SwitchListener(callback, 0))
            }

            1 -> BoxSwitchView(context as Context).apply {
                colorOn = context.getColor(2131099746)
                colorOff = context.getColor(2131099746)
                invalidate()
                setRatioAspect(0.5f)
                setOnStateChangedListener(ToggleStateListener(callback, 3))
            }

            2 -> {
                // Only Pair is checked at runtime, so a Pair holding non-Boolean elements fails
                // later, when they are used.
                val (value, kill) = context as Pair<Boolean, Boolean>
                callback.invoke(value, kill)
                // Unit marks that no view was created for this kind.
                Unit
            }

            3 -> BoxSwitchView(context as Context).apply {
                colorOn = context.getColor(2131099746)
                colorOff = context.getColor(2131099746)
                invalidate()
                setRatioAspect(0.5f)
                setOnStateChangedListener(SwitchListener(callback, 1))
            }

            else -> BoxSwitchView(context as Context).apply {
                colorOn = context.getColor(2131099746)
                colorOff = context.getColor(2131099746)
                invalidate()
                setRatioAspect(0.5f)
                setOnStateChangedListener(CallbackHandler(callback, 19))
            }
        }
}
