package progress

/**
 * Posted when work shown by a [ProgressView] finishes: [handler] acts for that view (its delegate),
 * and RunnableTask kind 16 sets the view's indicator to full.
 */
class ProgressCompletion(@JvmField val handler: Any?)
