/*
 * aid 1 gives a 30 s timer that finishes the activity without ticking. Any other aid gives a
 * one-hour timer that ticks every 200 ms and finishes the activity at the end, except when aid is
 * 0.
 */
package app.charging

import android.os.CountDownTimer
import io.belvinor.android.box.ui.charging.ChargingAnimationWhenLockedActivity

internal class ChargingCountDownTimer(
    private val activity: ChargingAnimationWhenLockedActivity,
    private val aid: Int
) : CountDownTimer(if (aid == 1) 30000L else 60L * 60L * 1000L, if (aid == 1) 30000L else 200L) {
    override fun onFinish() {
        if (0 != aid) {
            activity.finish()
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        // Only aid 0 animates, adding 0.001 per 200 ms tick, which takes about 200 s to climb
        // through one whole percent.
        if (0 != aid) {
            return
        }
        activity.progress += 0.001F
        // The cap keeps the label below the next whole percent; for example, 57 + 0.999 shows
        // "57.999%".
        if (activity.progress >= 1f) {
            activity.progress = 0.999f
        }
        if (activity.percent == 100f) {
            activity.progress = 0f
        }
        activity.binding.titleLabel.text = "${String.format("%.3f", (activity.percent + activity.progress))}%"
    }
}
