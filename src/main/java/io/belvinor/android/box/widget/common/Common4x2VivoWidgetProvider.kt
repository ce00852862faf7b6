/*
 * Host entry for the 4x2 common widget. It overrides only handler lookup, which reads the
 * desktop-widget record for an app widget id and asks WidgetManager for the matching widget.
 */
package io.belvinor.android.box.widget.common

import io.belvinor.android.box.widget.base.BaseCommonWidgetProvider
import app.db.migration.WidgetRepository
import app.widget.dao.DesktopWidgetDaoImpl
import app.widget9.BaseWidget
import app.widget9.WidgetManager

class Common4x2VivoWidgetProvider : BaseCommonWidgetProvider() {
    /**
     * A missing record or a null field falls back to type "common_4x2" and name "medium", the keys
     * Common4x2Widget reports.
     */
    override fun getWidgetHandler(appWidgetId: Int): BaseWidget<*>? {
        val dao = WidgetRepository.getInstance().database.desktopWidgetDao() as DesktopWidgetDaoImpl
        val dbData = dao.getWidgetByAppWidgetId(appWidgetId)
        val type = dbData?.type ?: "common_4x2"
        val name = dbData?.name ?: "medium"
        return WidgetManager.findWidget(type, name, false)
    }

}
