/*
 * Finds the widget handler for an app widget id. It reads that id's desktop widget row and passes
 * the row's type and name to WidgetManager.findWidget, with true as the third argument.
 */
package io.belvinor.android.box.widget.health

import app.widget9.BaseWidget
import app.widget9.WidgetManager
import app.db.migration.WidgetRepository
import io.belvinor.android.box.widget.base.BaseCommonWidgetProvider

class MiuiNucleicAcid2WidgetProvider : BaseCommonWidgetProvider() {
    override fun getWidgetHandler(appWidgetId: Int): BaseWidget<*>? {
        val entity =
            WidgetRepository.getInstance().database.desktopWidgetDao()
                .getWidgetByAppWidgetId(appWidgetId)

        val widgetType = entity?.type

        val hospitalJson = entity?.name

        // A missing row becomes two empty strings, so findWidget's result decides whether a
        // handler is returned.
        return WidgetManager.findWidget(
            widgetType ?: "",
            hospitalJson ?: "",
            true
        )
    }
}
