package app.widget.service

import android.app.NotificationManager
import android.app.Service
import android.content.Context
import app.widget.action.ForegroundNotifier
import app.explore3.AppPrefs
import app.sentry.AppContextHolder
import app.widget.WidgetUtils
import app.widget.lifecycle.ServiceLifecycle
import logging.Logger
import app.rallanex.AppSettings
import app.island.LyricSupplier

class NotificationCancelLifecycle : ServiceLifecycle {
    override fun onServiceCreate(service: Service) {
        runCatching {
            // The flag is cleared so other code sees the service as running again.
            AppContextHolder.serviceStarted = false
            if (AppPrefs.shouldShowForegroundNotification()) {
                // The notification is shown only when the user has it enabled.
                ForegroundNotifier.startForegroundNotification(service, 1073741824)
            }
        }
    }

    override fun onServiceDestroy(service: Service) {
        // Errors are swallowed so service teardown is never interrupted.
        runCatching {
            Logger.log(null, LyricSupplier(10))
            val notificationManager = service.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            notificationManager?.cancel(233)
            ForegroundNotifier.foregroundStarted = false
            // A relaunch happens only when keep-alive is on through the policy or the app setting.
            if (AppSettings.widgetBridge.value || AppPrefs.shouldShowForegroundNotification()) {
                // Relaunch the service unless one relaunch was asked to be skipped.
                if (!ForegroundNotifier.foregroundEnabled) {
                    kotlin.runCatching {
                        WidgetUtils.startWidgetService(AppContextHolder.context)
                    }.exceptionOrNull()?.printStackTrace()
                } else {
                    // Skipping consumes the flag, so only the next destroy goes without a
                    // relaunch.
                    ForegroundNotifier.foregroundEnabled = false
                }
            }
        }
    }

    override fun onServiceAttach(service: Service) {
        // Attaching repeats the create steps, showing the notification again if it is enabled.
        onServiceCreate(service)
    }
}
