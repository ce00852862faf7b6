package permrequest

import app.permission2.Permission
import io.reactivex.functions.Consumer

// The permission steps app.car.AgreeClickListener cases 4-6 hand on (those cases are the only callers).

/** Runs once the permission it waits for is granted. */
fun interface GrantedAction {
    fun invoke()
}

/** Told when fine location has been granted. */
fun interface LocationPermissionCallback {
    fun onGranted()
}

/** Passes a granted permission result on to the callback; a denied one goes nowhere. */
class GrantedHandlers(val callback: LocationPermissionCallback, val kind: Int) : Consumer<Permission> {
    override fun accept(result: Permission) {
        if (result.granted) callback.onGranted()
    }
}
