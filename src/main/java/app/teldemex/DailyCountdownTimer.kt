package app.teldemex

import android.os.CountDownTimer
import app.widget.action.TeldeMexCountdownController

/**
 * The fish-work countdown widget's day-long timer, restarted by WidgetTimerSupplier 0: every minute
 * tick and the finish run [check] (a kind 2 WidgetTimerSupplier: the hour check that refreshes the
 * widget near its start hour). [kind] is the variant the caller passes (1: the daily timer).
 */
class DailyCountdownTimer(
    val controller: TeldeMexCountdownController,
    val check: () -> Any?,
    val kind: Int,
) : CountDownTimer(86400000L, 60000L) {
    override fun onTick(millisUntilFinished: Long) {
        check()
    }

    override fun onFinish() {
        check()
    }
}
