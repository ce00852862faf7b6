package runner

import queue.QueuedTask
import java.util.ArrayDeque
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Runs queued tasks one at a time, in order, on one background thread. [queue] holds the waiting
 * tasks, [current] the running one; [drain] starts the next when nothing runs.
 */
class TaskQueue(private val executor: Executor = Executors.newSingleThreadExecutor()) {
    @JvmField
    val queue: ArrayDeque<Any?> = ArrayDeque()

    @JvmField
    @Volatile
    var current: QueuedTask? = null

    /** Takes the next waiting task, if any, and runs it; it calls [onTaskFinished] when done. */
    @Synchronized
    fun drain() {
        val next = queue.poll() as QueuedTask? ?: return
        current = next
        executor.execute { next.runAndFinish() }
    }

    /** Called by the running task when it ends: the slot is freed and the next task starts. */
    @Synchronized
    fun onTaskFinished() {
        current = null
        drain()
    }
}
