/*
 * Builds the list of launchable apps once and keeps it in AppHelper.appList, so later calls return
 * the stored list without asking the package manager again. Entries come from two sources:
 * installed applications that have a launch intent, and PackageCache's launcher activities. The
 * two are merged and reduced to one entry per package.
 */
package app.chart.dispatch

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import app.explore3.PackageCache
import io.belvinor.android.box.ui.folder.ui.app_selector.ApplicationData
import kotlin.time.TimeSource
import logging.logDebug

/**
 * App list loader.
 */
internal class AppListLoader {

    /** Returns the cached app list, building it when the cache is still empty. */
    fun load(): List<ApplicationData> {
        val context = AppHelper.appContext
        logDebug(null) { "Loading application list" }
        // The list is built only while AppHelper.appList is empty. If the scan finds nothing, it
        // stays empty and the scan runs again on the next call.
        if (AppHelper.appList.isEmpty()) {
            val pm = context.packageManager
            val startAt = TimeSource.Monotonic.markNow()
            @Suppress("DEPRECATION")
            val apps = pm.getInstalledApplications(PackageManager.GET_META_DATA)
                .filter { pm.getLaunchIntentForPackage(it.packageName) != null }
            val list = apps.map {
                ApplicationData(it.packageName, it.loadLabel(pm).toString(), it.loadIcon(pm), it.flags and ApplicationInfo.FLAG_SYSTEM != 0)
            }.toMutableList()
            val listResolve = PackageCache.getLauncherActivities().map {
                ApplicationData(it.activityInfo.packageName, it.loadLabel(pm).toString(), it.loadIcon(pm), it.activityInfo.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM != 0)
            }
            list.addAll(listResolve)
            // distinctBy keeps the first entry for each package. An app found by both sources
            // therefore keeps the label and icon taken from getInstalledApplications.
            val distinctApps = list.distinctBy { app -> app.appPackage }
            distinctApps.forEach { app ->
                logDebug(null) { "Found app ${app.appPackage}" }
            }
            val elapsed = startAt.elapsedNow()
            logDebug(null) { "Built application list in $elapsed" }
            AppHelper.appList = distinctApps
        }
        return AppHelper.appList as List<ApplicationData>
    }
}
