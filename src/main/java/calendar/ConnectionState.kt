package calendar

/**
 * Readies the lunar calendar ahead of use: the first conversion loads the platform's calendar
 * data, so doing one early keeps that load off later, time-critical screens.
 */
object ConnectionState {
    @JvmStatic
    fun warmUp() {
        CalendarDate()
    }
}
