package app.utils

import app.widget.data.CountWidgetData

/**
 * App-wide state shared by the widget code: the desktop widget rows as last read from the
 * database, refreshed whenever a row is added.
 */
object DimenUtils {
    @JvmField
    var desktopWidgets: List<CountWidgetData> = emptyList()
}
