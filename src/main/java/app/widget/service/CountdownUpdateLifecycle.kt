package app.widget.service

import android.app.Service
import android.os.CountDownTimer
import app.widget.lifecycle.ServiceLifecycle
import app.widget.lifecycle.WidgetUpdater
import scheduling.UpdateScheduler
import support.SchedulerTimer
import updating.UpdaterSet
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.seconds

class CountdownUpdateLifecycle(updaters: List<*>) : ServiceLifecycle {
    val scheduler = UpdateScheduler()

    init {
        scheduler.updaterProvider = lazy { UpdaterSet(updaters) }
        // With a 1,000 ms period over 86,400,000 ms, the timer ticks about 86,400 times.
        scheduler.periodMillis = 1.seconds.inWholeMilliseconds
        scheduler.totalDurationMillis = 1.days.inWholeMilliseconds
    }

    override fun onServiceCreate(service: Service) {
        // The lazy updater set is built on first access, so create, destroy and attach all act on
        // the same updaters.
        val updaterSet = (scheduler.updaterProvider as Lazy<*>).value as UpdaterSet
        for (updater in updaterSet.updaters as List<*>) {
            (updater as WidgetUpdater).onServiceCreate(service)
        }
        val totalDuration = scheduler.totalDurationMillis
        val period = scheduler.periodMillis
        // The updaters are started before the timer, so the first tick finds them running.
        scheduler.timer = SchedulerTimer(12, scheduler, totalDuration, period).start()
    }

    override fun onServiceDestroy(service: Service) {
        val updaterSet = (scheduler.updaterProvider as Lazy<*>).value as UpdaterSet
        for (updater in updaterSet.updaters as List<*>) {
            (updater as WidgetUpdater).onServiceDestroy(service)
        }
        // The timer is null if destroy runs before create, so cancel is skipped.
        val timer = scheduler.timer as CountDownTimer?
        timer?.cancel()
    }

    override fun onServiceAttach(service: Service) {
        val updaterSet = (scheduler.updaterProvider as Lazy<*>).value as UpdaterSet
        for (updater in updaterSet.updaters as List<*>) {
            (updater as WidgetUpdater).onServiceAttach(service)
        }
    }

}
