package app.explore3

import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo

/**
 * The installed apps as callers ask for them, read through PackageCache (filled once per process).
 */
object DeviceInfo {

    /** Installed packages (PackageManager.getInstalledPackages(0)). */
    val packages: List<PackageInfo>
        get() = PackageCache.getInstalledAppsList()

    /** Activities that answer MAIN/LAUNCHER, one per launcher icon. */
    fun allLauncherActivities(): List<ResolveInfo> = PackageCache.getLauncherActivities()
}
