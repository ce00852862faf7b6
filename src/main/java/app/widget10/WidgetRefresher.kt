/*
 * Refreshes the recent-used list when the service is created, then again on update ticks at most
 * once per throttle window.
 */
package app.widget10

import android.app.Service
import app.explore3.ActivityLauncher
import app.explore3.refreshRecentUsed
import app.widget.lifecycle.WidgetUpdater
import timing.Throttle

class WidgetRefresher : WidgetUpdater {
    var service: Service? = null
    val refreshThrottle = Throttle(60)
    override fun enable(): Boolean {
        return true
    }

    override fun onServiceCreate(context: Service) {
        this.service = context
        // 刷新最近使用
        ActivityLauncher.refreshRecentUsed(context)
    }

    override fun onServiceDestroy(context: Service) {
    }

    override fun onUpdate() {
        if (refreshThrottle.canExecute()) {
            // service is null until onServiceCreate, so earlier ticks skip the refresh.
            service?.run {
                // 刷新最近使用
                ActivityLauncher.refreshRecentUsed(this)
            }
        }
    }
}
