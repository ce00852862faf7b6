/*
 * Writes a countdown into the view's hour field as day:hour:minute and hides the day field.
 */
package lyric

import android.view.View
import io.belvinor.android.box.view.CountDownPurchaseView

class CountDownTickRunnable(
    private val countDownView: CountDownPurchaseView,
    private val day: Long,
    private val hour: Long,
    private val minute: Long
    ) : Runnable {

    override fun run() {
        countDownView.binding.tvDay.visibility = View.GONE
        // Hour and minute below 10 get a leading zero, so day 2, hour 5 and minute 30 give
        // "2:05:30".
        countDownView.binding.tvHour.text =
            "$day:${if (hour < 10) "0$hour" else hour}:${if (minute < 10) "0$minute" else minute}"
    }
}
