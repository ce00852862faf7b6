package actions

/** A callback kept to be run later; RunnableTask kind 20 invokes it when posted. */
class DelayedAction(@JvmField val callback: () -> Any?)
