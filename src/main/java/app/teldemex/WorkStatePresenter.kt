/*
 * Connects the timer's display callbacks to a TeldeMexViewModel by writing titles, icon resources,
 * the update interval and the enabled flag into its value holders. WorkStateTimer decides which
 * callback runs and when. Each override writes to the constructor's viewModel and ignores the
 * view-model argument it is given. updateDisplay splits numbers into tens and ones digits, and
 * each digit picks its own drawable.
 */
package app.teldemex

import android.content.Context
import io.belvinor.android.box.R
import java.util.Calendar

class WorkStatePresenter(context: Context, val viewModel: TeldeMexViewModel) : WorkStateTimer<TeldeMexViewModel>(context) {
    override fun updateDisplay(weekDay: Int, hour: Int, minute: Int, title: String) {
        viewModel.title.value = title
        // Each value is split into two digits, e.g. minute 47 gives 47 / 10 = 4 for trainIconRes
        // and 47 % 10 = 7 for busIconRes; a tens value above 9 falls back to the zero drawable in
        // getDayIconRes.
        viewModel.mapIconRes.value = getDayIconRes(weekDay / 10);
        viewModel.taxiIconRes.value = getDayIconRes(weekDay % 10);
        viewModel.walkIconRes.value = getDayIconRes(hour / 10);
        viewModel.bikeIconRes.value = getDayIconRes(hour % 10);
        viewModel.trainIconRes.value = getDayIconRes(minute / 10);
        viewModel.busIconRes.value = getDayIconRes(minute % 10);
    }

    override fun resetDisplay() {
        // All six digit slots go back to the zero drawable; loadSettings calls this before every
        // schedule check.
        viewModel.mapIconRes.value = R.drawable.ic_taxi_00
        viewModel.taxiIconRes.value = R.drawable.ic_taxi_00
        viewModel.walkIconRes.value = R.drawable.ic_taxi_00
        viewModel.bikeIconRes.value = R.drawable.ic_taxi_00
        viewModel.trainIconRes.value = R.drawable.ic_taxi_00
        viewModel.busIconRes.value = R.drawable.ic_taxi_00
    }

    override fun showPendingText(view: TeldeMexViewModel) {
        viewModel.title.value = context.getString(R.string.pending)
    }

    override fun showWorkDisplay(it: TeldeMexViewModel) {
        val now = Calendar.getInstance()
        val hour = now.get(Calendar.HOUR_OF_DAY)
        // Hours 8 through 17 pick the day picture and every other hour picks the night one, e.g.
        // 17:59 is day and 18:00 is night.
        viewModel.moneyIconRes.value = if (hour in 8..<18) {
            R.drawable.ic_teldemex_rest_day
        } else {
            R.drawable.ic_teldemex_rest_night
        }
        viewModel.title.value = context.getString(R.string.default_text)
        viewModel.updateIntervalHours.value = 16;
        viewModel.enabled.value = false
    }

    /**
     * The break title sets a 12-hour interval and enabled true, while the idle display above sets
     * 16 hours and enabled false.
     */
    override fun showText(it: TeldeMexViewModel, text: String, icon: Int) {
        viewModel.title.value = text
        viewModel.updateIntervalHours.value = 12;
        viewModel.enabled.value = true
        viewModel.moneyIconRes.value = icon
    }

    override fun notifyViewModel(provider: (TeldeMexViewModel) -> Unit) {
        provider(viewModel)
    }

    /**
     * These replace the base icons; getIconRes picks idle for WORK, ready for the two ready states
     * and active for both breaks.
     */
    override val idleIconRes = R.drawable.ic_teldemex_idle_day

    override val readyIconRes: Int = R.drawable.ic_teldemex_ready_day;

    override val activeIconRes: Int = R.drawable.ic_teldemex_active_day;
}
