package app.bluetooth.ui2

import android.Manifest
import android.content.Context
import android.os.Build
import app.charging.ActionLambda
import app.ui.helpers2.DialogHelper
import disposables.addDisposable
import defaults.DefaultCropSettings
import app.observable.MappedObservable

class BluetoothEnableCheck(
    private val fragment: BluetoothFragment,
    private val context: Context
) {

    /**
     * Enables Bluetooth when it is off or absent; otherwise reports the already paired devices to
     * the view model.
     */
    suspend fun check() {
        val adapter = fragment.getBluetoothAdapter()
        if (adapter == null || !adapter.isEnabled) {
            val runnable = AgreementUpdateScope(
                fragment = fragment,
                action = 4
            )
            // On Android 12 and later, a missing BLUETOOTH_CONNECT grant is requested first and
            // the enable step continues from the result callback instead of running here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (!DialogHelper.hasPermission(
                        fragment.requireContext(),
                        Manifest.permission.BLUETOOTH_CONNECT
                    )
                ) {
                    val requestResult = DialogHelper.createFragmentPermissionRequester(fragment)
                        .request(Manifest.permission.BLUETOOTH_CONNECT)
                    val callback = ActionLambda(
                        action = 6,
                        fragment = runnable,
                        presenter = context
                    )
                    val mapToResult2 = MappedObservable(
                        requestResult,
                        CallbackConsumer(callback, 5),
                        DefaultCropSettings.EMPTY_CONSUMER,
                        DefaultCropSettings.EMPTY_ACTION,
                    ).subscribe()
                    // Tied to the fragment lifecycle so the subscription is disposed with it and
                    // the callback cannot fire on a dead fragment.
                    mapToResult2.addDisposable(fragment.lifecycle)
                    // Returns early so the enable step is not also run before the grant result
                    // arrives.
                    return
                }
                runnable()
            } else {
                runnable()
            }
        } else {
            fragment.viewModel.onDevicesFound(fragment.loadPairedDevices())
        }
    }
}
