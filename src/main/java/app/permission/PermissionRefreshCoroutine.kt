package app.permission

import app.explore3.ActivityLauncher
import io.belvinor.android.box.ui.utils.PermissionSettingActivity
import kotlinx.coroutines.delay

// Waits briefly, then re-reads the permission state into the view model.
suspend fun refreshPermissionState(activity: PermissionSettingActivity) {
    // The half-second pause gives the system time to apply a permission change before it is read
    // back.
    delay(500L)
    activity.viewModel.pinned.value = ActivityLauncher.hasBackgroundPermission(activity)
}
