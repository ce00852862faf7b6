package app.timerange

object ClockUtils {
    /**
     * Whether the clock time hour:minute lies in the span from start (inclusive) to end
     * (exclusive). A span whose end is before its start runs past midnight, e.g. 22:00-06:00
     * contains 23:30 and 05:59 but not 06:00.
     */
    @JvmStatic
    fun isInTimeRange(hour: Int, minute: Int, startHour: Int, startMinute: Int, endHour: Int, endMinute: Int): Boolean {
        val now = hour * 60 + minute
        val start = startHour * 60 + startMinute
        val end = endHour * 60 + endMinute
        return if (start <= end) now in start until end else now >= start || now < end
    }
}
