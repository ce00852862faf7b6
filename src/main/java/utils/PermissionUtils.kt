package utils

import android.companion.CompanionDeviceManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

/**
 * Whether this app holds a companion-device association (the dynamic-island settings row that
 * CompanionDeviceCallback's association request completes). [refreshState] reads the system's
 * association list again; [isEnabled] answers from that last read.
 */
object PermissionUtils {
    @Volatile
    private var associated = false

    @JvmStatic
    fun refreshState(context: Context) {
        associated = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            context.packageManager.hasSystemFeature(PackageManager.FEATURE_COMPANION_DEVICE_SETUP) &&
            runCatching {
                @Suppress("DEPRECATION")
                context.getSystemService(CompanionDeviceManager::class.java)?.associations?.isNotEmpty() == true
            }.getOrDefault(false)
    }

    @JvmStatic
    fun isEnabled(context: Context): Boolean = associated
}
