package app.widget2

import app.callback2.AppUtils
import app.widget.data.StandbyPresentData

class CalendarStandbyProvider(val style: ExitRunnable3) : StandbyItem() {
  /**
   * The kind string is fixed at construction from the style ordinal; ordinals past 1 throw.
   */
  val widgetType: String = when (style.ordinal) {
    0 -> "calendarStandby"
    1 -> "calendarStandbyMoon"
    else -> throw NoWhenBranchMatchedException()
  }

  override fun getKind(): String {
    return widgetType
  }

  override fun toModel(data: StandbyPresentData): AppUtils {
    return CountDownWidget(style)
  }
}
