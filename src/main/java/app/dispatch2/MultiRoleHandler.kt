package app.dispatch2

/**
 * A handler that acts for another object: [delegate] is the object it works for (RunnableTask
 * kind 8 reaches the Google API client behind it, kind 16 the progress view).
 */
open class MultiRoleHandler(@JvmField val delegate: Any?)
