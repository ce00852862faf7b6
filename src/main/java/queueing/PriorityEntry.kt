package queueing

/** A queued item with its priority, kept in descending order by CallbackAdapter.insertSorted. */
class PriorityEntry(val handle: Any, val priority: Int)
