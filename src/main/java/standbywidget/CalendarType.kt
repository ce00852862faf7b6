package standbywidget

/** The calendar standby styles: CalendarStandbyProvider maps date to "calendarStandby", moon to "calendarStandbyMoon". */
enum class CalendarType {
    date,
    moon,
}
