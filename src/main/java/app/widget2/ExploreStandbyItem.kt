package app.widget2

import app.widget.data.StandbyPresentData
import standbywidget.TimeStandbyType

/**
 * A standby kind shown by StandbyWidgetProvider: either a fixed-art standby widget named by its
 * widget type, or one of the birth time widgets (clock/days/past).
 */
class ExploreStandbyItem private constructor(private val widgetType: String, private val timeType: TimeStandbyType?) :
    StandbyWidget() {
    constructor(widgetType: String) : this(widgetType, null)

    constructor(type: TimeStandbyType) : this(type.widgetType, type)

    override fun getKind(): String = widgetType

    override fun toModel(data: StandbyPresentData): Any =
        if (timeType != null) StandbyWidgetProvider(timeType) else StandbyWidgetProvider(widgetType)
}
