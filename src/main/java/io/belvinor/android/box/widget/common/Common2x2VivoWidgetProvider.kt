/*
 * Host entry for the 2x2 common widget. A new placement is built as a Common2x2Widget. An existing
 * app widget id is mapped to its handler from the desktop-widget record, using the same logic as
 * Common2x2WidgetProvider.
 */
package io.belvinor.android.box.widget.common

import android.content.Context
import io.belvinor.android.box.widget.base.BaseCommonWidgetProvider
import app.db.migration.WidgetRepository
import app.widget.dao.DesktopWidgetDaoImpl
import app.widget9.BaseWidget
import app.widget9.WidgetManager

class Common2x2VivoWidgetProvider : BaseCommonWidgetProvider() {
    override fun createCommonWidget(context: Context): BaseWidget<*>? {
        return Common2x2Widget(context)
    }

    /**
     * A missing record or a null field falls back to type "common_2x2" and name "small", so an
     * unrecorded id still looks up the plain 2x2 handler. findWidget can still return null.
     */
    override fun getWidgetHandler(appWidgetId: Int): BaseWidget<*>? {
        val dao = WidgetRepository.getInstance().database.desktopWidgetDao() as DesktopWidgetDaoImpl
        val dbData = dao.getWidgetByAppWidgetId(appWidgetId)
        val type = dbData?.type ?: "common_2x2"
        val name = dbData?.name ?: "small"
        return WidgetManager.findWidget(type, name, false)
    }

}
