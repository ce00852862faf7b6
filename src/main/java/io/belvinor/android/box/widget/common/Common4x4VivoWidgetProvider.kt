/*
 * Host entry for the 4x4 common widget. It only overrides handler lookup, which reads the app
 * widget id's desktop-widget record and finds the widget by type and name.
 */
package io.belvinor.android.box.widget.common

import io.belvinor.android.box.widget.base.BaseCommonWidgetProvider
import app.db.migration.WidgetRepository
import app.widget.dao.DesktopWidgetDaoImpl
import app.widget9.BaseWidget
import app.widget9.WidgetManager

class Common4x4VivoWidgetProvider : BaseCommonWidgetProvider() {

    /**
     * A missing record or a null field falls back to type "common_4x4" and name "large", the keys
     * Common4x4Widget reports.
     */
    override fun getWidgetHandler(appWidgetId: Int): BaseWidget<*>? {
        val dao = WidgetRepository.getInstance().database.desktopWidgetDao() as DesktopWidgetDaoImpl
        val dbData = dao.getWidgetByAppWidgetId(appWidgetId)
        val type = dbData?.type ?: "common_4x4"
        val name = dbData?.name ?: "large"
        return WidgetManager.findWidget(type, name, false)
    }

}
