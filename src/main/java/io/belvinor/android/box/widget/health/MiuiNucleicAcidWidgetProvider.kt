/*
 * Resolves the handler for an app widget id in the same way. It reads the desktop widget row and
 * asks WidgetManager.findWidget for its type and name, with true as the third argument.
 */
package io.belvinor.android.box.widget.health

import app.widget9.BaseWidget
import app.widget9.WidgetManager
import app.db.migration.WidgetRepository
import io.belvinor.android.box.widget.base.BaseCommonWidgetProvider

class MiuiNucleicAcidWidgetProvider : BaseCommonWidgetProvider() {

    override fun getWidgetHandler(appWidgetId: Int): BaseWidget<*>? {
        val entity =
            WidgetRepository.getInstance().database.desktopWidgetDao()
                .getWidgetByAppWidgetId(appWidgetId)

        val widgetType = entity?.type

        val hospitalJson = entity?.name

        // If no row exists, findWidget receives empty strings rather than nulls.
        return WidgetManager.findWidget(
            widgetType ?: "",
            hospitalJson ?: "",
            true
        )
    }
}
