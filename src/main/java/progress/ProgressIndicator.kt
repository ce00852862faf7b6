package progress

/** A drawn progress indicator and the [model] it shows. */
class ProgressIndicator(@JvmField val model: ProgressModel)
