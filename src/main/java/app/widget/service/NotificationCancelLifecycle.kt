package app.widget.service

import android.app.NotificationManager
import android.app.Service
import android.content.Context
import app.widget.action.NotificationHelper
import app.widget.lifecycle.ServiceLifecycle
import launcher.ServiceLauncher
import logging.Logger
import policy.KeepAlivePolicy
import state.AppState
import suppliers.IndexedSupplier

class NotificationCancelLifecycle : ServiceLifecycle {
    override fun onServiceCreate(service: Service) {
        runCatching {
            // The flag is cleared so other code sees the service as running again.
            AppState.serviceStopped = false
            if (AppState.notificationEnabled) {
                // The notification is shown only when the user has it enabled.
                NotificationHelper.show(service, 1073741824)
            }
        }
    }

    override fun onServiceDestroy(service: Service) {
        // Errors are swallowed so service teardown is never interrupted.
        runCatching {
            Logger.log(null, IndexedSupplier(20))
            val notificationManager = service.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            notificationManager?.cancel(233)
            NotificationHelper.showing = false
            // A relaunch happens only when keep-alive is on through the policy or the app setting.
            if (KeepAlivePolicy.isEnabled() || AppState.keepAliveEnabled) {
                // Relaunch the service unless one relaunch was asked to be skipped.
                if (!NotificationHelper.skipRestart) {
                    kotlin.runCatching {
                        ServiceLauncher.start(AppState.host.context)
                    }.exceptionOrNull()?.printStackTrace()
                } else {
                    // Skipping consumes the flag, so only the next destroy goes without a
                    // relaunch.
                    NotificationHelper.skipRestart = false
                }
            }
        }
    }

    override fun onServiceAttach(service: Service) {
        // Attaching repeats the create steps, showing the notification again if it is enabled.
        onServiceCreate(service)
    }
}
