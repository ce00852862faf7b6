/*
 * Callback that sets connectSuccessEvent to true on the view model, then finishes the activity.
 */
package io.belvinor.android.box.ui.bluetooth

import btcontrol.BluetoothViewModel

class BluetoothFinishAction(
    val viewModel: BluetoothViewModel,
    val activity: BluetoothWidgetActivity
) : () -> Unit {
    override fun invoke() {
        viewModel.connectSuccessEvent.value = true
        activity.finish()
    }
}
