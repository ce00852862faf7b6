package app.background

import app.explore3.ActivityLauncher
import app.permission2.Permissions
import io.belvinor.android.box.ui.dialog.BackgroundPermissionDialogView

/**
 * Kind 2: the outcome of the background-permission prompt's request (BackgroundPermissionAction).
 * All granted runs [onPositive]. A permission the user has set to "don't ask again" can then only
 * be granted in the app's settings page: with [alwaysRequest] that page is opened; otherwise, and
 * for a plain refusal, [onNegative] runs.
 */
class BackgroundPermissionResult(
    @JvmField val kind: Int,
    @JvmField val onPositive: () -> Unit,
    @JvmField val onNegative: () -> Unit,
    @JvmField val dialogView: BackgroundPermissionDialogView,
    @JvmField val alwaysRequest: Boolean,
) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? {
        val permissions = result as Permissions
        when {
            permissions.allGranted -> onPositive()
            permissions.anyNeverAsk && alwaysRequest -> ActivityLauncher.openAppSettings(dialogView.context)
            else -> onNegative()
        }
        return Unit
    }
}
