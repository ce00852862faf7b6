package app.ui.helpers2

import android.content.Context
import app.ads.AgreeClickListener
import app.explore3.PermissionUtils

/**
 * Goes through the special permissions in [items] in order (lock screen display and starting from
 * the background, which are granted in the system settings) and runs [onGranted] when every one of
 * them is allowed. A missing one shows its tip and stops the chain, so the caller runs again after
 * the user has granted it. Items of other kinds are asked where the feature asks.
 */
fun DialogHelper.requestPermissionsFor(context: Context, items: List<AgreeClickListener>, onGranted: () -> Any?) {
    val next = items.firstOrNull()
    if (next == null) {
        onGranted()
        return
    }
    val rest = items.drop(1)
    when (next) {
        AgreeClickListener.LOCK_SCREEN, AgreeClickListener.LOCK_VIEW ->
            PermissionUtils.requireLockScreenPermission(context) { requestPermissionsFor(context, rest, onGranted) }
        AgreeClickListener.BACKGROUND_START ->
            PermissionUtils.requireBgActivityPermission(context) { requestPermissionsFor(context, rest, onGranted) }
        else -> requestPermissionsFor(context, rest, onGranted)
    }
}
