/*
 * Maps a CalendarType ordinal to a standby kind string once at construction, throwing for any
 * ordinal beyond 1, and models every style as a CountDownWidget.
 */
package app.widget2

import app.widget.data.StandbyPresentData
import standbywidget.CalendarType

class CalendarStandbyProvider(val style: CalendarType) : StandbyWidget() {
  val widgetType: String = when (style.ordinal) {
    0 -> "calendarStandby"
    1 -> "calendarStandbyMoon"
    else -> throw NoWhenBranchMatchedException()
  }

  override fun getKind(): String {
    return widgetType
  }

  override fun toModel(data: StandbyPresentData): Any {
    return CountDownWidget(style)
  }
}
