package emitters

import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicInteger

/**
 * Emits items to [consumer] from a queue; [drainLoop] hands over what is queued, one drain at a
 * time (io.sentry.android.replay.OooO0OO_2 kinds 20/22 run the drain on a scheduler and send its
 * errors to RxJavaPlugins).
 */
class QueuedEmitter(private val consumer: (Any?) -> Unit) {
    private val queue = ConcurrentLinkedQueue<Any?>()
    private val wip = AtomicInteger()

    fun offer(item: Any) {
        queue.offer(item)
    }

    companion object {
        @JvmStatic
        fun drainLoop(emitter: QueuedEmitter) {
            if (emitter.wip.getAndIncrement() != 0) return
            var missed = 1
            while (true) {
                while (true) {
                    val item = emitter.queue.poll() ?: break
                    emitter.consumer(item)
                }
                missed = emitter.wip.addAndGet(-missed)
                if (missed == 0) return
            }
        }
    }
}
