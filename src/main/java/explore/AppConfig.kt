package explore

import app.explore3.AppUsage
import io.belvinor.android.box.ui.folder.ui.app_selector.ApplicationData

/**
 * The yearly usage report shown by the ObreNia card: every app's usage (most used first), the
 * recommended app, the most active hour, total foreground time in milliseconds, the unlock count,
 * the latest sleep time and the share of users beaten.
 */
data class AppConfig(
    val allApps: List<AppUsage>,
    val myAnnualApp: ApplicationData,
    val activeTime: String,
    val useTotalTime: Long,
    val unlockCount: Int,
    val latestTime: String,
    val defeat: String,
)
