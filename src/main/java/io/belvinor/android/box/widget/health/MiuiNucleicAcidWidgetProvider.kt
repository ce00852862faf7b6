package io.belvinor.android.box.widget.health

import appwidget.BaseAppWidget
import app.widget9.WidgetManager
import database.DatabaseProvider
import app.drasadex.CommonWidgetProvider

/**
 * Same lookup as the second provider: with no stored row, findWidget receives empty type and
 * config strings, never null.
 */
class MiuiNucleicAcidWidgetProvider : CommonWidgetProvider() {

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
