package util

import android.Manifest
import android.content.Context
import android.os.Build
import app.ui.helpers2.DialogHelper

/** The permission steps of the floating-window guides (BillingUtils kinds 4/17). */
object PermissionRequests {
    /** Drawing over other apps (AF). */
    @JvmStatic
    fun requestPermission(context: Context, onGranted: () -> Any?) = DialogHelper.requestFloatingWindowPermission(context, onGranted)

    /** Posting notifications (asked for from Android 13 on). */
    @JvmStatic
    fun requestOtherPermission(context: Context, onGranted: () -> Any?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) DialogHelper.requestPermissions(context, arrayOf(Manifest.permission.POST_NOTIFICATIONS), onGranted)
        else onGranted()
    }
}
