/*
 * Wraps one ScreenTimeTracker call per action code as a no-argument callback for branchOnWorkHours
 * or a lazy initializer. Codes 0, 3 and 5 reset earnings and 1 starts ticking. Code 2 fetches the
 * UsageStatsManager, and 4 refreshes the period without forcing. Code 6 and any unlisted code
 * recompute earnings, then start ticking.
 */
package app.teldemex

import android.app.usage.UsageStatsManager
import android.content.Context

class TrackerAction(val tracker: ScreenTimeTracker, val action: Int) : () -> Any {

    override fun invoke(): Any {
        return when (action) {
            0 -> tracker.resetEarnings()
            1 -> tracker.startTicking()
            2 -> tracker.context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
            3 -> tracker.resetEarnings()
            4 -> tracker.updatePeriod(false)
            5 -> tracker.resetEarnings()
            6 -> {
                tracker.computeEarnings()
                tracker.startTicking()
            }
            7 -> {
                // Recomputes earnings every 300 ticks.
                if (tracker.frameCount == 300) {
                    tracker.computeEarnings()
                    tracker.frameCount = 0
                } else {
                    tracker.frameCount++
                }
                Unit
            }
            else -> {
                tracker.computeEarnings()
                tracker.startTicking()
            }
        }
    }
}
