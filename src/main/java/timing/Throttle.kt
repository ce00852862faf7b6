package timing

import android.os.SystemClock

/**
 * Lets an action run at most once per [intervalSeconds]: the first call passes, later calls pass
 * only when the interval has gone by since the last one that passed.
 */
class Throttle(private val intervalSeconds: Long) {

    private var lastMillis = 0L
    private var started = false

    fun canExecute(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (started && now - lastMillis < intervalSeconds * 1000L) return false
        started = true
        lastMillis = now
        return true
    }

    fun allow(): Boolean = canExecute()
}
