package queue

import scheduling.ScheduledEntry

/**
 * Clears the holder's cached state, in turn with the holder's other queued tasks (RunnableTask
 * kind 13 queues it).
 */
class HolderTask(private val holder: ScheduledEntry.Holder) : QueuedTask() {
    override fun runTask() {
        holder.state = null
    }
}
