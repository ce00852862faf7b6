/*
 * Keeps process-wide copies of package-manager answers so repeated lookups skip the system call.
 * The two installed lists and the launcher list are filled on first request. Per-package info is
 * memoised by package name in two maps. These are plain collections with no locking. A failed
 * lookup returns an empty ApplicationInfo or PackageInfo instead of throwing.
 */
package app.explore3

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Build
import helpers.logLazy
import app.sentry.AppContextHolder

internal object PackageCache {
    private val installedPackages = mutableListOf<PackageInfo>()
    private val installedApps = mutableListOf<ApplicationInfo>()
    private val appInfoCache = mutableMapOf<String, ApplicationInfo>()
    @JvmField val packageInfoCache = LinkedHashMap<String, PackageInfo>()
    private val launcherActivities = mutableListOf<ResolveInfo>()

    fun getInstalledAppsList(): MutableList<PackageInfo> {
        logLazy(null) { "CRM.getInstalledAppsList" }
        if (installedPackages.isEmpty()) {
            // A failure or an empty result leaves the list empty, so the next call queries again.
            // Callers get the cache list itself and can change it.
            runCatching { installedPackages += AppContextHolder.getContext().packageManager.getInstalledPackages(0) }.onFailure { it.printStackTrace() }
        }
        return installedPackages
    }

    fun getInstalledAppsList2(): MutableList<ApplicationInfo> {
        logLazy(null) { "CRM.getInstalledAppsList2" }
        return installedApps.apply {
            if (isEmpty()) {
                runCatching {
                    installedApps += AppContextHolder.getContext().packageManager.getInstalledApplications(0)
                }.onFailure { it.printStackTrace() }
            }
        }
    }

    fun getLauncherActivities(): List<ResolveInfo> {
        // The first call returns the query's own list and later calls get the cached one. An empty
        // result is never cached, so it is queried again each time.
        return launcherActivities.takeIf { it.isNotEmpty() } ?: run {
            val activities = AppContextHolder.getContext().packageManager.queryIntentActivities(Intent("android.intent.action.MAIN", null).apply { addCategory("android.intent.category.LAUNCHER") }, 0)
            if (activities.isNotEmpty()) {
                launcherActivities += activities
            }
            activities
        }
    }

    fun getCachedAppInfo(packageName: String, flags: PackageManager.ApplicationInfoFlags): ApplicationInfo {
        logLazy(null) { "CRM.getCachedAppInfo($packageName)" }
        return runCatching {
            appInfoCache.getOrPut(packageName) {
                // The flags-object form of getApplicationInfo exists only from API 33, and older
                // devices query with 0, dropping the given flags.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    AppContextHolder.getContext().packageManager.getApplicationInfo(packageName, flags)
                } else {
                    @Suppress("DEPRECATION")
                    AppContextHolder.getContext().packageManager.getApplicationInfo(packageName, 0)
                }
            }
        }.getOrElse { ApplicationInfo() }
    }

    // Cached by package name only; always queried with no flags.
    fun getCachedAppInfo(packageName: String): ApplicationInfo {
        logLazy(null) { "CRM.getCachedAppInfo($packageName)" }
        return runCatching {
            appInfoCache.getOrPut(packageName) {
                @Suppress("DEPRECATION")
                AppContextHolder.getContext().packageManager.getApplicationInfo(packageName, 0)
            }
        }.getOrElse { ApplicationInfo() }
    }

    fun getCachedPackageInfo(packageName: String, flags: Int): PackageInfo {
        logLazy(null) { "CRM.getCachedPackageInfo($packageName)" }
        // A throw inside getOrPut stores nothing, so that name is asked for again on the next
        // call.
        return runCatching {
            // A hit returns the stored entry whatever flags it was first fetched with.
            packageInfoCache.getOrPut(packageName) {
                @Suppress("DEPRECATION")
                AppContextHolder.getContext().packageManager.getPackageInfo(packageName, flags)
            }
        }.getOrElse { PackageInfo() }
    }

    fun getCachedPackageInfo(packageName: String, flags: PackageManager.PackageInfoFlags): PackageInfo {
        logLazy(null) { "CRM.getCachedPackageInfo($packageName)" }
        return runCatching {
            packageInfoCache.getOrPut(packageName) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    AppContextHolder.getContext().packageManager.getPackageInfo(packageName, flags)
                } else {
                    // Below API 33 this goes through the Int overload with flags 0, which stores
                    // the entry under the same key itself. If that overload fails, the empty
                    // PackageInfo it returns is what the outer getOrPut stores.
                    getCachedPackageInfo(packageName, 0)
                }
            }
        }.getOrElse { PackageInfo() }
    }
}
