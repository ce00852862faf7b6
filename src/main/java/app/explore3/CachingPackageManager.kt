/*
 * Serves package lookups from the shared PackageCache instead of asking the wrapped PackageManager
 * each time. Each override first passes its flags to logWithTrace, with a fresh Throwable and a
 * tag built from logTag, and then returns the cached answer. The cache is keyed by package name
 * only, so the flags of the first lookup for a name decide what later callers get.
 */
package app.explore3

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import app.debuglog.logWithTrace
import com.rennotix.condom.PackageManagerWrapper

internal class CachingPackageManager(val context: Context, base: PackageManager, private val logTag: String) : PackageManagerWrapper(base) {

    override fun getApplicationInfo(packageName: String, flags: PackageManager.ApplicationInfoFlags): ApplicationInfo {
        logWithTrace("CondomLogger[$logTag]", Throwable()) { flags }
        return PackageCache.getCachedAppInfo(packageName, flags)
    }

    override fun getPackageInfo(packageName: String, flags: PackageManager.PackageInfoFlags): PackageInfo {
        logWithTrace("CondomLogger[$logTag]", Throwable()) { flags }
        return PackageCache.getCachedPackageInfo(packageName, flags)
    }

    override fun getApplicationInfo(packageName: String, flags: Int): ApplicationInfo {
        logWithTrace("CondomLogger[$logTag]", Throwable()) { flags }
        // The Int flags are only logged, and the entry comes from the cache lookup that takes no
        // flags.
        return PackageCache.getCachedAppInfo(packageName)
    }

    override fun getPackageInfo(packageName: String, flags: Int): PackageInfo {
        logWithTrace("CondomLogger[$logTag]", Throwable()) { flags }
        return PackageCache.getCachedPackageInfo(packageName, flags)
    }

    override fun getInstalledApplications(flags: Int): MutableList<ApplicationInfo> {
        logWithTrace("CondomLogger[$logTag]", Throwable()) { flags }
        // The flags are ignored here and in getInstalledPackages, and both return the list the
        // cache filled with flags 0.
        return PackageCache.getInstalledAppsList2()
    }

    override fun getInstalledPackages(flags: Int): MutableList<PackageInfo> {
        logWithTrace("CondomLogger[$logTag]", Throwable()) { flags }
        return PackageCache.getInstalledAppsList()
    }
}
