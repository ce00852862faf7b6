/*
 * Callback that sets connectSuccessEvent to true without finishing any activity.
 */
package io.belvinor.android.box.ui.bluetooth

import btcontrol.BluetoothViewModel

class BluetoothMarkDoneAction(
    val viewModel: BluetoothViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.connectSuccessEvent.value = true
    }
}
