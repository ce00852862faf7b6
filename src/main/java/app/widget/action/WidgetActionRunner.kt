package app.widget.action

import android.app.usage.UsageStatsManager
import android.appwidget.AppWidgetManager

// Runs one of the owner's actions, or supplies one of its system services, depending on the mode.
class WidgetActionRunner(
    val owner: VerificationResource,
    val mode: Int
) : () -> Any {
    override fun invoke(): Any {
        // Modes 0, 4 and 8 behave identically, as do mode 7 and any unlisted mode.
        return when (mode) {
            0 -> {
                owner.update()
                Unit
            }
            1 -> {
                owner.updateViews()
                Unit
            }
            // Modes 2 and 3 return a service instead of Unit, so callers must cast the result.
            2 -> AppWidgetManager.getInstance(owner.context)
            3 -> owner.context.getSystemService("usagestats") as UsageStatsManager
            4 -> {
                owner.update()
                Unit
            }
            5 -> {
                owner.refresh(false)
                Unit
            }
            6 -> {
                // Reloads every 300 ticks
                owner.tickCount = if (owner.tickCount == 300) {
                    owner.reload()
                    0
                } else {
                    owner.tickCount + 1
                }
                Unit
            }
            7 -> {
                owner.reload()
                owner.updateViews()
                Unit
            }
            8 -> {
                owner.update()
                Unit
            }
            else -> {
                owner.reload()
                owner.updateViews()
                Unit
            }
        }
    }
}
