/*
 * Promotes a given service to the foreground with an ongoing, silent notification that opens
 * AdvanceSettingActivity when tapped. It also records in a shared flag that this has been done.
 * foregroundEnabled is neither read nor written by this object's code.
 */
package app.widget.action

import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import io.belvinor.android.box.ui.AdvanceSettingActivity
import io.belvinor.android.box.R

object ForegroundNotifier {
    /**
     * Set to true on each call of startForegroundNotification, just before the service is
     * promoted, so it stays true even if that call throws.
     */
    var foregroundStarted = false
    @JvmField
    var foregroundEnabled = false
    fun startForegroundNotification(service: Service, foregroundServiceType: Int) {
        var intent = Intent(service, AdvanceSettingActivity::class.java)
        var pendingIntent = PendingIntent.getActivity(
            service,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        var notification: Notification = NotificationCompat.Builder(
            (service), ("foreground-notification")
        ).setSmallIcon(R.drawable.notification_icon_simple)
            .setContentText(
                service.getString(R.string.foreground_notification_fix_killed_app)
            ).setContentIntent(pendingIntent).setLocalOnly(true)
            .setPriority(-2).setCategory("service").setVisibility(-1).setOngoing(true)
            .setShowWhen(false).build()
        foregroundStarted = true
        // The notification id 233 is fixed, so a repeat call replaces the same notification
        // instead of adding a second one.
        ServiceCompat.startForeground(
            (service), 233,
            (notification), foregroundServiceType
        )
    }
}
