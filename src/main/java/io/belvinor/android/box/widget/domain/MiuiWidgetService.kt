/*
 * Runs a plain Android service that forwards its create, start and destroy callbacks to one
 * ServiceUpdaterDispatcher. The dispatcher is built with the service and holds a countdown
 * lifecycle, which wraps two scheduled updaters and a TeldeMex updater, plus a network callback
 * lifecycle.
 */
package io.belvinor.android.box.widget.domain

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.widget.action.LocalBinder
import app.widget.service.CountdownUpdateLifecycle
import app.widget.service.NetworkCallbackLifecycle
import app.widget10.TeldeMexWidgetUpdater
import app.widget10.ScheduledWidgetUpdater
import service.updaters.ServiceUpdaterDispatcher

class MiuiWidgetService : Service() {
    @JvmField
    val coordinator = ServiceUpdaterDispatcher(
        listOf(
            CountdownUpdateLifecycle(
                listOf(
                    ScheduledWidgetUpdater(10),
                    ScheduledWidgetUpdater(5),
                    TeldeMexWidgetUpdater()
                )
            ),
            NetworkCallbackLifecycle()
        )
    )

    override fun onBind(intent: Intent?): IBinder {
        // Each bind gets a new LocalBinder.
        return LocalBinder()
    }

    override fun onCreate() {
        super.onCreate()
        coordinator.dispatchCreate(this)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Handlers learn of destruction only after super.onDestroy has run.
        coordinator.dispatchDestroy(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        coordinator.dispatchStart(this)
        // START_STICKY lets the system restart the service after it is killed, possibly with a
        // null intent, which this method ignores.
        return START_STICKY
    }
}
