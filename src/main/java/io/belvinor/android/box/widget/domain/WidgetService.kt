/*
 * Runs a lifecycle-aware service with a locale-wrapped context. Its create, start and destroy
 * callbacks go to one ServiceUpdaterDispatcher, which is built from a fixed, ordered list of
 * lifecycle handlers. Each start also lets WidgetManager track usage, and the service stops itself
 * when the start intent's action is "ACTION_STOP_SERVICE". When its task is removed, it only logs.
 */
package io.belvinor.android.box.widget.domain

import util.ResourceHelper
import android.content.Context
import android.content.Intent
import android.os.IBinder
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import app.language.ui.LocaleUtils
import app.nearby.WidgetLogSupplier
import app.widget.action.LocalBinder
import app.widget.service.CountdownUpdateLifecycle
import app.widget.service.NetworkCallbackLifecycle
import app.widget.service.NotificationCancelLifecycle
import app.widget.service.ServiceLifecycleHandler
import app.widget10.BirthNotificationHelper
import app.widget10.RenleVelHelper
import app.widget10.TeldeMexWidgetUpdater
import app.widget10.ScheduledWidgetUpdater
import app.widget10.WidgetRefresher
import app.widget9.WidgetManager
import kotlinx.coroutines.launch
import service.updaters.ServiceUpdaterDispatcher

class WidgetService : LifecycleService() {

    companion object {
        /**
         * Flag 0 goes to the first ServiceLifecycleHandler; the last handler gets 1.
         */
        const val defaultFlags = 0
    }

    @JvmField
    val coordinator = ServiceUpdaterDispatcher(
        listOf(
            ServiceLifecycleHandler(defaultFlags),
            CountdownUpdateLifecycle(
                listOf(
                    ScheduledWidgetUpdater(4),
                    RenleVelHelper(),
                    ScheduledWidgetUpdater(10),
                    ScheduledWidgetUpdater(3),
                    ScheduledWidgetUpdater(6),
                    ScheduledWidgetUpdater(0),
                    ScheduledWidgetUpdater(9),
                    ScheduledWidgetUpdater(5),
                    ScheduledWidgetUpdater(11),
                    TeldeMexWidgetUpdater(),
                    WidgetRefresher(),
                    ScheduledWidgetUpdater(2),
                    ScheduledWidgetUpdater(1),
                    ScheduledWidgetUpdater(8),
                    BirthNotificationHelper(),
                    ScheduledWidgetUpdater(7),
                    ScheduledWidgetUpdater(12),
                    ScheduledWidgetUpdater(13),
                )
            ),
            NetworkCallbackLifecycle(),
            NotificationCancelLifecycle(),
            ServiceLifecycleHandler(1),
        )
    )

    // Runs the base onCreate and starts the locale setup in the lifecycle scope.
    fun createWithLocale() {
        super.onCreate()
        // The coroutine is not joined, so if setupLocale suspends, dispatchCreate can run before
        // locale setup ends.
        lifecycleScope.launch {
            LocaleUtils.setupLocale(this@WidgetService)
        }
    }

    override fun onCreate() {
        createWithLocale()
        // Runs after super.onCreate inside createWithLocale, so the service lifecycle has already
        // been created when handlers start.
        coordinator.dispatchCreate(this)
    }

    override fun onBind(intent: Intent): IBinder {
        // super.onBind is kept so LifecycleService still dispatches its lifecycle event on bind.
        super.onBind(intent)
        return LocalBinder()
    }

    override fun onDestroy() {
        super.onDestroy()
        coordinator.dispatchDestroy(this)
    }

    override fun attachBaseContext(newBase: Context) {
        // Android calls this before onCreate, so every later callback uses the locale-wrapped
        // context.
        super.attachBaseContext(LocaleUtils.wrapBaseContext(this, newBase))
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // super.onStartCommand lets LifecycleService dispatch its start event. Dispatch and usage
        // tracking still run on a stop request, before the stop.
        super.onStartCommand(intent, flags, startId)
        coordinator.dispatchStart(this)
        WidgetManager.trackUsageIfDue()
        // A null intent, as a sticky restart can deliver, matches no branch.
        when (intent?.action) {
            "ACTION_STOP_SERVICE" -> {
                ResourceHelper.log(null, WidgetLogSupplier(4))
                stopSelf()
            }
        }
        return START_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        // Only logs; this code does not stop the service when its task is removed.
        ResourceHelper.log(null, WidgetLogSupplier(3))
    }
}
