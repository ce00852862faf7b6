package app.widget.sign

import java.util.Calendar

/**
 * Works out when a sign widget's count starts over. The repeat mode is the setting screen's style:
 * 1 restarts every week, 2 every month (SettingChangeHandler sets the target to 7 days or the
 * month's length for them); any other mode keeps its own target and never resets (0).
 */
class RefreshScheduler {

    /** Start of the next week or month after now, in milliseconds; 0 when the mode does not repeat. */
    fun getNextPeriodMillis(repeatMode: Int): Long {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        when (repeatMode) {
            1 -> {
                calendar.set(Calendar.DAY_OF_WEEK, calendar.firstDayOfWeek)
                calendar.add(Calendar.WEEK_OF_YEAR, 1)
            }
            2 -> {
                calendar.set(Calendar.DAY_OF_MONTH, 1)
                calendar.add(Calendar.MONTH, 1)
            }
            else -> return 0L
        }
        return calendar.timeInMillis
    }
}
