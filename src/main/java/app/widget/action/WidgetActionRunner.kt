package app.widget.action

import android.app.usage.UsageStatsManager
import android.appwidget.AppWidgetManager

// Runs one of the owner's actions, or supplies one of its system services, depending on the mode.
// The owner is the work-countdown controller (its only builder is ActionCountDownTimer kind 11;
// modes 2/3 are its widgetManager/usageStatsManager initialisers); the calls follow the
// ScreenTimeTracker/TrackerAction twin: update = resetCountdown, updateViews = startTimers,
// refresh = updateWorkState, reload = updateEarnings.
class WidgetActionRunner(
    val owner: WorkWidgetController,
    val mode: Int
) : () -> Any {
    override fun invoke(): Any {
        // Modes 0, 4 and 8 behave identically, as do mode 7 and any unlisted mode.
        return when (mode) {
            0 -> {
                owner.resetCountdown()
                Unit
            }
            1 -> {
                owner.startTimers()
                Unit
            }
            // Modes 2 and 3 return a service instead of Unit, so callers must cast the result.
            2 -> AppWidgetManager.getInstance(owner.service)
            3 -> owner.service.getSystemService("usagestats") as UsageStatsManager
            4 -> {
                owner.resetCountdown()
                Unit
            }
            5 -> {
                owner.updateWorkState(false)
                Unit
            }
            6 -> {
                // Reloads every 300 ticks
                owner.tickCount = if (owner.tickCount == 300) {
                    owner.updateEarnings()
                    0
                } else {
                    owner.tickCount + 1
                }
                Unit
            }
            7 -> {
                owner.updateEarnings()
                owner.startTimers()
                Unit
            }
            8 -> {
                owner.resetCountdown()
                Unit
            }
            else -> {
                owner.updateEarnings()
                owner.startTimers()
                Unit
            }
        }
    }
}
