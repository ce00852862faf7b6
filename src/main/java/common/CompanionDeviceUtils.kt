package common

import android.app.Activity
import android.companion.AssociationRequest
import android.companion.CompanionDeviceManager
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log

/**
 * The companion-device row of the dynamic-island settings (ZenteNixSettings): whether the device
 * can hold a companion association at all, and the system's association request. The association
 * the user confirms is read back on the next resume (PermissionUtils.refreshState).
 */
object CompanionDeviceUtils {

    private const val TAG = "CompanionDeviceUtils"

    /** True below Android 8.0 or where the system has no companion-device setup. */
    @JvmStatic
    fun isNotSupported(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.O ||
            !context.packageManager.hasSystemFeature(PackageManager.FEATURE_COMPANION_DEVICE_SETUP)

    /**
     * Asks the system to associate a companion device; the system's device chooser is started from
     * [context] once a device is found. Does nothing where [isNotSupported].
     */
    @JvmStatic
    fun associate(context: Context) {
        if (isNotSupported(context)) return
        val manager = context.getSystemService(CompanionDeviceManager::class.java) ?: return
        val request = AssociationRequest.Builder().build()
        manager.associate(request, object : CompanionDeviceManager.Callback() {
            @Deprecated("Deprecated in API 33")
            override fun onDeviceFound(chooserLauncher: IntentSender) {
                runCatching {
                    if (context is Activity) {
                        context.startIntentSender(chooserLauncher, null, 0, 0, 0)
                    } else {
                        context.startIntentSender(
                            chooserLauncher, null,
                            Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_NEW_TASK, 0
                        )
                    }
                }.onFailure { Log.w(TAG, "companion chooser not started", it) }
            }

            override fun onFailure(error: CharSequence?) {
                Log.w(TAG, "companion association failed: $error")
            }
        }, null)
    }
}
