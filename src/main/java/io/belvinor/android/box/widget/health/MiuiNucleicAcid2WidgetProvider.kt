package io.belvinor.android.box.widget.health

import appwidget.BaseAppWidget
import app.widget9.WidgetManager
import database.DatabaseProvider
import app.drasadex.CommonWidgetProvider

/**
 * Resolves the handler from the stored widget row; a missing row becomes empty type and config
 * strings rather than null, and the final true is passed unchanged to findWidget.
 */
class MiuiNucleicAcid2WidgetProvider : CommonWidgetProvider() {
    override fun getWidgetHandler(appWidgetId: Int): BaseAppWidget {
        val entity =
            DatabaseProvider.getInstance().database.desktopWidgetDao()
                .getWidgetByAppWidgetId(appWidgetId)

        val widgetType = entity?.type

        val hospitalJson = entity?.config

        return WidgetManager.findWidget(
            widgetType ?: "",
            hospitalJson ?: "",
            true
        )
    }
}
