package queue

import runner.TaskQueue

/** A task run by a [TaskQueue]: [taskRef] is the queue it belongs to, told when the task ends. */
abstract class QueuedTask {
    @JvmField
    var taskRef: TaskQueue? = null

    protected abstract fun runTask()

    /** Runs the task, then frees the queue's slot even when the task throws. */
    fun runAndFinish() {
        try {
            runTask()
        } finally {
            taskRef?.onTaskFinished()
        }
    }
}
