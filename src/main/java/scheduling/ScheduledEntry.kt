package scheduling

import runner.TaskQueue

/**
 * An entry whose [holder] keeps cached state and the queue that works on it; RunnableTask kind 13
 * queues the clearing of that state behind the holder's other tasks.
 */
class ScheduledEntry(@JvmField val holder: Holder) {
    /** Cached [state] and the task queue ([value]) that updates it. */
    class Holder(@JvmField val value: TaskQueue) {
        @JvmField
        @Volatile
        var state: Any? = null
    }
}
