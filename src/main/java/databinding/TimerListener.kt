package databinding

/** Told the countdown's progress (1 full .. 0 done) and its end. */
interface TimerListener {
    fun onProgress(progress: Float)
    fun onFinish()
}
