package scheduling

import android.os.CountDownTimer

/**
 * What the widget service's countdown lifecycle runs: its updaters (built on first use), the tick
 * period and the whole run's length, and the timer once started.
 */
class UpdateScheduler {
    var updaterProvider: Lazy<*>? = null
    var periodMillis: Long = 0L
    var totalDurationMillis: Long = 0L
    var timer: CountDownTimer? = null
}
