/*
 * Requests one location permission with the activity's permission requester: kind 0 asks for fine
 * location and passes the result to InvokeIfFlaggedAction with the view model; any other kind asks
 * for coarse location and passes it to ActionLambda with the host and view model. Each
 * subscription is bound to the activity's lifecycle.
 */
package app.bluetooth.ui2

import app.car.ActionLambda
import app.explore3.DeviceUtils
import app.permission2.PermissionRequester

class LocationPermissionRequest(
    val host: LocationPermission,
    // The step after the location permissions (LocationPermission's checkFine: the Bluetooth permissions, then onGranted).
    val viewModel: ConfirmClickForwarder,
    val kind: Int
) : Function0<Unit> {
    public override fun invoke() {
        when (kind) {
            0 -> {
                val activity = host.fragmentActivity
                val disposable = PermissionRequester.from(activity)
                    .request("android.permission.ACCESS_FINE_LOCATION")
                    .subscribe(LambdaConsumer(InvokeIfFlaggedAction(viewModel, 1), 0))
                // The subscription's disposable is tied to the activity lifecycle rather than kept
                // in a field.
                DeviceUtils.bindToLifecycle(disposable, activity.lifecycle)
            }
            else -> {
                val activity = host.fragmentActivity
                val disposable = PermissionRequester.from(activity)
                    .request("android.permission.ACCESS_COARSE_LOCATION")
                    .subscribe(LambdaConsumer(ActionLambda(5, host, viewModel), 1))
                DeviceUtils.bindToLifecycle(disposable, activity.lifecycle)
            }
        }
    }
}
