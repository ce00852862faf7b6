package timing

import android.os.CountDownTimer

/**
 * A repeating widget refresh timer (ActionCountDownTimer's last kind): [elapsed] time so far, [store]
 * the lazy updater list refreshed on each tick, [timer] the countdown restarted when it finishes.
 */
class ActivityTimer(val store: Lazy<*>) {
    var elapsed: Long = 0L
    var timer: CountDownTimer? = null
}
