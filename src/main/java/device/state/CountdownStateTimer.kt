package device.state

import android.content.Context
import app.teldemex.WorkStateTimer
import io.belvinor.android.box.R

/**
 * The fish-work countdown as data for CountdownMonitor: each display call of the work-state timer
 * (state title, rest text, pending text, the hh:mm:ss ticks) updates one TeldeMexCountdownData
 * and hands it to onData.
 */
class CountdownStateTimer(
    context: Context,
    private val onData: (TeldeMexCountdownData) -> Any?,
) : WorkStateTimer<CountdownStateTimer>(context) {

    private var data = TeldeMexCountdownData()

    private fun publish(next: TeldeMexCountdownData) {
        data = next
        onData(next)
    }

    // Zero time until the next tick fills it.
    override fun resetDisplay() {
        publish(data.copy(hour = 0, minute = 0, second = 0))
    }

    /** Outside work hours: the default text without the time, and the ticks stop updating it. */
    override fun showWorkDisplay(it: CountdownStateTimer) {
        enabled = false
        publish(data.copy(title = context.getString(R.string.default_text), showTimeLayout = false))
    }

    /** In a work or meal state: the state title with the time shown, and the ticks update it again. */
    override fun showText(it: CountdownStateTimer, text: String, icon: Int) {
        enabled = true
        publish(data.copy(title = text, showTimeLayout = true))
    }

    override fun showPendingText(view: CountdownStateTimer) {
        publish(data.copy(title = context.getString(R.string.pending)))
    }

    /** Each countdown tick (ActionCountDownTimer 6): the title and the time left. */
    override fun updateDisplay(weekDay: Int, hour: Int, minute: Int, title: String) {
        publish(data.copy(title = title, hour = weekDay, minute = hour, second = minute))
    }

    override fun notifyViewModel(provider: (CountdownStateTimer) -> Unit) {
        provider(this)
    }

    /** Stops the countdown ticks; CountdownMonitor's flow calls it (ActionDispatcher 6) once its last collector has gone. */
    fun refresh() {
        cancelCountdown()
    }
}
