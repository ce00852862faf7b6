package sysinfo

import android.os.Build
import android.provider.Settings
import app.sentry.AppContextHolder

/**
 * System permission state the home pop-ups look at.
 */
object MemoryInfoKind {

    /** Whether the app may draw floating windows over other apps (always so before Android 6). */
    fun isAppFloatingWindowAuthorized(): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(AppContextHolder.getContext())
}
