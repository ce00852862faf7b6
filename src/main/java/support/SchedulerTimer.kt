package support

import android.os.CountDownTimer
import app.widget.lifecycle.WidgetUpdater
import scheduling.UpdateScheduler
import updating.UpdaterSet

/**
 * The widget service's ticker: every [period] ms over [total] ms, each of the scheduler's updaters
 * that is enabled gets onUpdate.
 */
class SchedulerTimer(
    private val kind: Int,
    private val scheduler: UpdateScheduler,
    total: Long,
    period: Long
) : CountDownTimer(total, period) {
    override fun onTick(millisUntilFinished: Long) {
        val updaterSet = (scheduler.updaterProvider as Lazy<*>).value as UpdaterSet
        for (updater in updaterSet.updaters) {
            val widgetUpdater = updater as WidgetUpdater
            if (widgetUpdater.enable()) {
                widgetUpdater.onUpdate()
            }
        }
    }

    override fun onFinish() {
    }
}
