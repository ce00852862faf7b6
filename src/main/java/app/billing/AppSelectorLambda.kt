package app.billing

/**
 * The job RunnableTask kind 0 runs: it powers its target down (level 0), sends the target signal
 * 24/6 with the current default binding, and reports that binding back through [onResult].
 */
interface AppSelectorLambda {
    val target: SignalTarget

    fun onResult(binding: Any?)

    /** What kind 0 talks to: a power level and coded signals carrying a binding. */
    interface SignalTarget {
        fun setPower(level: Int)

        fun sendSignal(code: Int, type: Int, binding: Any?)
    }
}
