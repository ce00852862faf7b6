package app.actions.lambda

import app.settings.SettingLongClickListener
import app.viewbinding.DebugPanelBinding
import toast.ToastUtils as Toasts

/**
 * The debug panel's (PathPickerFragment) merged callbacks. Kind 22 is the binding callback: it wires
 * the views whose handlers name them (the four debug switches to ActionClickListener 0-3, the first
 * text's long press to SettingLongClickListener's copy); which of the 34 unnamed buttons runs which
 * handler is stated nowhere, so they get none. Any other kind (23) is the picker result:
 * the first picked path, echoed as a toast the way logAndHideSheet echoes the quick-access pick.
 */
class DebugClickListener(private val fragment: PathPickerFragment, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            22 -> {
                val binding = p1 as DebugPanelBinding
                binding.switchAlt.setOnClickListener(ActionClickListener(binding, 0))
                binding.switchExtra.setOnClickListener(ActionClickListener(binding, 1))
                binding.switchMain.setOnClickListener(ActionClickListener(binding, 2))
                binding.switchLast.setOnClickListener(ActionClickListener(binding, 3))
                binding.textOne.setOnLongClickListener(SettingLongClickListener(binding, 3))
            }
            else -> Toasts.show(p1 as String)
        }
        return Unit
    }
}
