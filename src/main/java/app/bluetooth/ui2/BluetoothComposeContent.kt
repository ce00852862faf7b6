package app.bluetooth.ui2

import android.os.Bundle
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.lifecycleScope
import app.viewbinding.ComposeBinding
import kotlinx.coroutines.launch

/**
 * BluetoothFragment's two hooks, by kind: 0 is the binding callback (the page is
 * BluetoothSettingContent in the binding's ComposeView), 1 reads the page arguments (a headset
 * address in "bl_hs_address" is preselected once the paired devices are loaded, as the widget
 * page's BluetoothFragmentAction 0 does).
 */
class BluetoothComposeContent(val fragment: BluetoothFragment, val kind: Int) : (Any?) -> Any? {

    override fun invoke(p0: Any?): Any? {
        when (kind) {
            0 -> {
                val binding = p0 as ComposeBinding
                binding.secondaryComposeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                binding.secondaryComposeView.setContent { BluetoothSettingContent(fragment) }
            }
            else -> {
                val address = (p0 as Bundle).getString("bl_hs_address") ?: return Unit
                fragment.lifecycleScope.launch {
                    val devices = fragment.loadPairedDevices()
                    fragment.viewModel.updateDevices(devices)
                    devices.firstOrNull { it.address == address }?.let { fragment.viewModel.selectDevice(it) }
                }
            }
        }
        return Unit
    }
}
