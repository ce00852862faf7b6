package progress

/** A panel showing one progress [indicator]; RunnableTask kind 15 fills it when the work is done. */
class ProgressPanel(@JvmField val indicator: ProgressIndicator)
