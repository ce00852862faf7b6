package app.explore3

import app.widget9.BaseWidget
import app.widget9.WidgetManager

/** The widget registered for this type and family (not the MIUI variant), or null. */
fun ActivityLauncher.findWidgetInfo(widgetType: String, widgetFamily: String): BaseWidget<*>? =
    WidgetManager.findWidget(widgetType, widgetFamily, false)

/**
 * The widget service's "refresh recently used" step (WidgetRefresher, on start and then at most once
 * a minute): the placed network data widgets, which show the data used today (read over usage
 * access and drawn only when rendered), are updated through WidgetManager.
 */
fun ActivityLauncher.refreshRecentUsed(context: android.content.Context) {
    WidgetManager.refreshWidgetsOfType("network_data")
}
