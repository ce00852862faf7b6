package widgets

/**
 * Posted when work shown on a progress panel finishes: RunnableTask kind 15 sets the [panel]'s
 * indicator to full.
 */
class PanelCompletion(@JvmField val panel: Any?)
