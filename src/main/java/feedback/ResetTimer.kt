package feedback

import android.os.CountDownTimer
import countdown.CountdownState
import databinding.TimerListener
import kotlin.jvm.internal.Ref

/** Counts the state's duration down, keeping its progress (and [progressRef]) and telling [listener]. */
class ResetTimer(
    val state: CountdownState,
    val progressRef: Ref.FloatRef,
    val listener: TimerListener
) : CountDownTimer(state.durationMillis, state.intervalMillis) {
    override fun onTick(millisUntilFinished: Long) {
        val progress = if (state.durationMillis > 0) millisUntilFinished.toFloat() / state.durationMillis else 0f
        progressRef.element = progress
        state.progress = progress
        listener.onProgress(progress)
    }

    override fun onFinish() {
        progressRef.element = 0f
        state.progress = 0f
        listener.onFinish()
    }
}
