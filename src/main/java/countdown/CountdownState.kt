package countdown

import android.os.CountDownTimer

/** A running countdown: its length, its progress (1 full .. 0 done) and the timer driving it. */
class CountdownState(var durationMillis: Long, var intervalMillis: Long = 1000L) {
    var progress: Float = 1.0f
    var countDownTimer: CountDownTimer? = null
}
