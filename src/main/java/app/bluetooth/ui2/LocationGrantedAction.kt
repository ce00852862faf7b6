package app.bluetooth.ui2

import app.explore3.DeviceUtils
import app.permission2.PermissionRequester
import app.ui.helpers2.DialogHelper

/**
 * The fine-location steps of LocationPermission.requestLocationPermission. Kind 0 (the
 * explanation dialog's confirm, API 29-30) asks for fine location; kind 1 (checkFine, API 31+)
 * runs onGranted when fine location is held, else asks for it. onGranted runs once it is granted.
 */
class LocationGrantedAction(
    private val host: LocationPermission,
    private val onGranted: () -> Unit,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        val activity = host.fragmentActivity
        val permission = android.Manifest.permission.ACCESS_FINE_LOCATION
        if (kind != 0 && DialogHelper.hasPermission(activity, permission)) {
            onGranted()
            return
        }
        val disposable = PermissionRequester(activity).request(permission)
            .subscribe { if (it.granted) onGranted() }
        DeviceUtils.bindToActivityLifecycle(disposable, activity)
    }
}
