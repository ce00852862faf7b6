package standbywidget

/**
 * The birth time standby widgets; widgetType is the kind MainTabFragment checks
 * (birthClockStandby, birthDaysStandby, birthPastStandby).
 */
enum class TimeStandbyType(val widgetType: String) {
    clock("birthClockStandby"),
    days("birthDaysStandby"),
    past("birthPastStandby"),
}
