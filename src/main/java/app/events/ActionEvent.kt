package app.events

import app.car.CountAction
import app.permission2.Permission
import io.belvinor.android.box.ui.bluetooth.BluetoothAdvancedSettingActivity

/**
 * Reading: a merged one-argument callback picked by [kind] (ComposeCallback's call sites).
 * Kind 3: the BLUETOOTH permission answer; when granted, the activity's result launcher is
 * launched again with the pending request. Kind 23 (the contribute-type choice of
 * LocalWidgetListFragment) has no body in the tree.
 */
class ActionEvent(val kind: Int, val first: Any?, val second: Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            3 -> {
                val activity = first as BluetoothAdvancedSettingActivity
                if ((value as Permission).granted) {
                    activity.resultLauncher.launch(second as CountAction)
                }
            }
            else -> throw UnsupportedOperationException("ActionEvent kind $kind")
        }
        return Unit
    }
}
