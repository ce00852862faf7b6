package app.explore3

import app.widget9.BaseWidget
import app.widget9.WidgetManager

/** The widget registered for this type and family (not the MIUI variant), or null. */
fun ActivityLauncher.findWidgetInfo(widgetType: String, widgetFamily: String): BaseWidget<*>? =
    WidgetManager.findWidget(widgetType, widgetFamily, false)
