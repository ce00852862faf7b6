package timeouts

import kotlinx.coroutines.Job

/** A timeout's watched work; RunnableTask kind 23 cancels the handle when the time is up. */
class TimeoutTask(@JvmField val handle: Job)
