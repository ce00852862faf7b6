package progress

/** A view showing one progress [indicator]; RunnableTask kind 16 fills it when the work is done. */
class ProgressView(@JvmField val indicator: ProgressIndicator)
