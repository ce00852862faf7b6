/*
 * Runs an action behind a runtime-permission check when invoked as a no-argument lambda. Kind 0
 * always requests fine location and lets a ClickActionHandler around the action react to the
 * result. Other kinds run the action at once when all three Bluetooth permissions are held, and
 * otherwise request them and route the result to a UiLambda around an ActionInvoker. Each request
 * stream is mapped through EntityInsertionAdapter2 with DefaultCropSettings' scheduler and error
 * handler, and the subscription is bound to the activity's lifecycle.
 */
package app.bluetooth.ui2

import app.bluetooth.ui.ActionInvoker
import app.eventbus.DefaultCropSettings
import app.explore3.bindToLifecycle
import app.island.ClickActionHandler
import app.observable.MappedObservable
import app.ui.callbacks.UiLambda
import app.ui.helpers2.DialogHelper

/** Lambda capturing (holder, action); the kind flag picks the branch.
 * Kind 0: request ACCESS_FINE_LOCATION and hand the result to a handler built around `action`.
 * Other kinds: invoke `action` once Bluetooth scan/connect/advertise are granted, requesting them first if missing.
 */
class ConfirmClickForwarder(val holder: LocationPermission, val action: () -> Unit, val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                val fa = holder.fragmentActivity
                val chain = DialogHelper.createActivityPermissionRequester(fa)
                    .request("android.permission.ACCESS_FINE_LOCATION")
                // Kind 3 is the branch of EntityInsertionAdapter2.accept that casts its target to
                // ClickActionHandler, so this kind and the wrapper type must change together.
                val mapped = EntityInsertionAdapter2(ClickActionHandler(action, 2), 3)
                MappedObservable(chain, mapped, DefaultCropSettings.scheduler, DefaultCropSettings.errorHandler).subscribe()
                    .bindToLifecycle(fa.lifecycle)
            }
            else -> {
                val finish = ActionInvoker(action, 20)
                val fa = holder.fragmentActivity
                val hasBt = DialogHelper.hasAllPermissions(fa, "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_ADVERTISE")
                if (hasBt) {
                    finish.invoke()
                } else {
                    val chain = DialogHelper.createActivityPermissionRequester(fa)
                        .requestAll("android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_ADVERTISE")
                    // Kind 4 likewise pairs with the UiLambda cast in
                    // EntityInsertionAdapter2.accept.
                    val mapped = EntityInsertionAdapter2(UiLambda(finish, 7), 4)
                    MappedObservable(chain, mapped, DefaultCropSettings.scheduler, DefaultCropSettings.errorHandler).subscribe()
                        .bindToLifecycle(fa.lifecycle)
                }
            }
        }
    }
}
