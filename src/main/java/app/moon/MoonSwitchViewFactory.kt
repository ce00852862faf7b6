/*
 * Serves as both halves of an AndroidView for MoonSettingHandler, with kind choosing the role.
 * Kind 0 is the factory: it builds a BoxSwitchView from a Context, styles it and routes state
 * changes to owner through CallbackHandler. Any other kind is the update step: it copies
 * owner.checkedState into an existing switch.
 */
package app.moon

import android.content.Context
import io.belvinor.android.box.view.BoxSwitchView
import app.misc.CallbackHandler

class MoonSwitchViewFactory(
    val owner: MoonSettingHandler,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val context: Context = p1 as Context
                val view = BoxSwitchView(context)
                // Both thumb colors come from the same resource; the remaining colors keep their current values
                val thumbInactiveColor = view.context.getColor(2131099746)
                val thumbActiveColor = view.context.getColor(2131099746)
                // The track and border colors are read back and reassigned unchanged, so only the
                // thumb colors actually change.
                val trackInactiveColor = view.trackInactiveColor
                val trackActiveColor = view.trackActiveColor
                val borderColor = view.borderColor
                view.thumbInactiveColor = thumbInactiveColor
                view.thumbActiveColor = thumbActiveColor
                view.trackInactiveColor = trackInactiveColor
                view.trackActiveColor = trackActiveColor
                view.borderColor = borderColor
                // invalidate forces a redraw so the newly assigned colors appear.
                view.invalidate()
                view.setRatioAspect(0.5f)
                // Toggles reach owner through CallbackHandler kind 8 instead of being handled
                // here.
                view.onStateChangedListener = CallbackHandler(owner, 8)
                return view
            }
            else -> {
                val view = p1 as BoxSwitchView
                // The update step reads checkedState, so AndroidView reruns it whenever that state
                // changes, keeping the switch in sync after refresh.
                view.setChecked(owner.checkedState.value)
                return Unit
            }
        }
    }
}
