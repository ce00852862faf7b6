package system

import androidx.core.app.NotificationManagerCompat
import app.sentry.AppContextHolder

/** The notification step of the dynamic-island guide (BillingUtils kind 4). */
object SystemChecks {
    /** Whether this app's notification listener is enabled. */
    @JvmStatic
    fun isReady(): Boolean {
        val context = AppContextHolder.getContext()
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.packageName)
    }
}
