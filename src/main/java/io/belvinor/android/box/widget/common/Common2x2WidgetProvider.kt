/*
 * Provider for the 2x2 common widget. createCommonWidget builds a fresh Common2x2Widget.
 * getWidgetHandler resolves the handler for an existing app widget id from its desktop-widget
 * record.
 */
package io.belvinor.android.box.widget.common

import android.content.Context
import io.belvinor.android.box.widget.base.BaseCommonWidgetProvider
import app.db.migration.WidgetRepository
import app.widget.dao.DesktopWidgetDaoImpl
import app.widget9.BaseWidget
import app.widget9.WidgetManager

class Common2x2WidgetProvider : BaseCommonWidgetProvider() {
    override fun createCommonWidget(context: Context): BaseWidget<*>? {
        return Common2x2Widget(context)
    }

    /**
     * When there is no record for the id, or its type or name is null, the lookup uses
     * "common_2x2" and "small". These match the values Common2x2Widget reports for itself.
     */
    override fun getWidgetHandler(appWidgetId: Int): BaseWidget<*>? {
        val dao = WidgetRepository.getInstance().database.desktopWidgetDao() as DesktopWidgetDaoImpl
        val dbData = dao.getWidgetByAppWidgetId(appWidgetId)
        val type = dbData?.type ?: "common_2x2"
        val name = dbData?.name ?: "small"
        return WidgetManager.findWidget(type, name, false)
    }

}
