/*
 * Lays out the Bluetooth settings screen as a column holding the headset route, whose callbacks
 * are all wired to the fragment and its view model. On first composition it loads the paired
 * devices into the view model, but only when an adapter exists and is enabled.
 */
package app.bluetooth.ui2

import androidx.compose.ui.Modifier
import android.Manifest
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import android.os.Build
import app.bluetooth.ui.BluetoothHeadsetRoute
import app.ui.helpers2.DialogHelper

@Composable
fun BluetoothSettingContent(fragment: BluetoothFragment) {
    val context = LocalContext.current
    Column(verticalArrangement = Arrangement.Top) {

        // Keyed on Unit, so the load runs once each time this enters composition rather than on
        // every recomposition.
        LaunchedEffect(Unit) {
            // From Android 12 the paired-device query needs BLUETOOTH_CONNECT, so without that
            // permission the view model keeps whatever list it already holds; older versions skip
            // the check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (DialogHelper.hasPermission(fragment.requireContext(), Manifest.permission.BLUETOOTH_CONNECT)) {
                    val adapter = fragment.getBluetoothAdapter()
                    if (adapter != null && adapter.isEnabled) {
                        fragment.viewModel.updateDevices(fragment.loadPairedDevices())
                    }
                }
            } else {
                val adapter = fragment.getBluetoothAdapter()
                if (adapter != null && adapter.isEnabled) {
                    fragment.viewModel.updateDevices(fragment.loadPairedDevices())
                }
            }
        }

        BluetoothHeadsetRoute(
            modifier = Modifier,
            viewModel = fragment.viewModel,
            getBoundedDeviceList = fragment::getBoundedDevices,
            onIntentToWidgetPage = WidgetLauncher(context, fragment),
            onAdvancedSettingClick = { AgreementUpdateScope(fragment, 2)() },
            onRefreshBluetoothDevice = WidgetLauncher(fragment, context),
            checkBluetoothPermission = fragment::checkBluetoothPermission,
            checkSettingCanDrawOverlays = fragment::checkSettingCanDrawOverlays,
        )
    }
}
