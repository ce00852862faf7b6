/*
 * Starts an import for code and ref. For "SEARCH" it first opens AgreementActivity on the
 * bluetooth tab and waits one second. It then shows a loading dialog and launches
 * BluetoothPopupImporter, storing the job in BluetoothHeadsetViewModel.instance.
 */
package app.hybrid

import app.bluetooth.popup.BluetoothHeadsetViewModel
import app.bluetooth.popup.BluetoothPopupImporter
import coroutines.CoroutineLauncher
import androidx.core.os.bundleOf
import app.explore3.DialogFactory
import app.explore3.startTargetActivity
import app.actions.WidgetCallbackRunner
import io.belvinor.android.box.main.AgreementActivity

class SearchFlowCoroutine(private val ref: String, private val host: AccountHolder, private val code: String) {
    suspend fun run() {
        var ref = ref
        if (ref == "SEARCH") {
            startTargetActivity(host.pageHost.context, AgreementActivity::class, bundleOf("home_main_tab_type" to "home_main_tab_type_bluetooth"))
            CoroutineLauncher.delay(1000L)
        }
        val loadingDialog = DialogFactory.createDialog(host.pageHost.context, 7, null)
        // The default is applied after the SEARCH check, so an empty ref never opens the activity
        // and is sent as "CONTRIBUTION".
        if (ref.isEmpty()) ref = "CONTRIBUTION"
        val runner = WidgetCallbackRunner(12, loadingDialog, host)
        // Cancels a still running import before starting a new one
        val existing = BluetoothHeadsetViewModel.instance
        existing?.cancel(null)
        // Storing the new job lets the next run cancel it.
        BluetoothHeadsetViewModel.instance = CoroutineLauncher.launch(CoroutineLauncher.scope(), null, null, BluetoothPopupImporter(code, ref, runner, null), 3)
    }
}
