package countdown

/**
 * A task that completes after [count] ticks (reading of io.sentry.android.replay.OooO0OO_2 kind 7,
 * its only caller: each tick takes one count under [lock]; landing on 0 completes, going below 0
 * records a failure).
 */
class CountdownTask(count: Long, private val onComplete: () -> Unit) {
    @JvmField val lock = Any()
    @JvmField var finished = false
    @JvmField var remaining = count
    @JvmField var failure: Throwable? = null

    fun complete() {
        synchronized(lock) {
            if (finished) return
            finished = true
        }
        onComplete()
    }
}
