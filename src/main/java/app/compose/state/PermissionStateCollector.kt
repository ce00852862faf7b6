/*
 * While the owner's lifecycle is at least RESUMED, this runs updatePermissionState with the given
 * arguments. repeatOnLifecycle cancels that run when the lifecycle falls below RESUMED and starts
 * it again on each return. The caller stays suspended until the lifecycle is destroyed.
 */
package app.compose.state

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import island.IslandViewModel

suspend fun collectPermissionState(
    lifecycleOwner: LifecycleOwner,
    visibleState: MutableState<Boolean>,
    packageName: String,
    permissionController: IslandViewModel,
    showAlertAllowed: Boolean,
) {
    lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        updatePermissionState(
            visibleState = visibleState,
            packageName = packageName,
            permissionController = permissionController,
            showAlertAllowed = showAlertAllowed,
        )
    }
}
