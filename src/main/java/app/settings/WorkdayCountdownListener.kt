package app.settings

import android.widget.CompoundButton
import app.explore3.AppPrefs
import app.rallanex.AppSettings
import app.widget.WidgetUtils

/**
 * The week-day check box of the work countdown screen: index 0 is Monday and 6 is Sunday. The work
 * days are one "1,1,1,1,1,0,0" string, "1" for a work day; a change rewrites that string in
 * AppSettings and under the MMKV key the countdown widgets read, then lets the widgets redraw, as
 * the other countdown settings do.
 */
class WorkdayCountdownListener(
    val index: Int,
    val host: WorkCountdownFragment
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val days = AppSettings.teldeMexCountdownWorkday.get().split(",").toMutableList()
        // A shorter stored string is padded with rest days up to the changed day.
        while (days.size <= index) {
            days.add("0")
        }
        days[index] = if (isChecked) "1" else "0"
        val workdays = days.joinToString(",")
        AppSettings.teldeMexCountdownWorkday.set(workdays)
        AppPrefs.getMmkv().encode("key_fish_work_countdown_workday", workdays)
        WidgetUtils.getMiuiWidgetIntent(host.rootContext)
    }
}
