/*
 * Looks up the stored widget row for an appWidgetId and asks WidgetManager for the widget whose
 * type and name match it. It also supplies an extras bundle whose edit URI carries that same id.
 */
package io.belvinor.android.box.widget.weather

import android.os.Bundle
import androidx.core.os.bundleOf
import io.belvinor.android.box.widget.base.BaseCommonWidgetProvider
import app.db.migration.WidgetRepository
import app.widget9.BaseWidget
import app.widget9.WidgetManager

class MiuiWeatherWidgetProvider : BaseCommonWidgetProvider() {
    override fun getWidgetHandler(appWidgetId: Int): BaseWidget<*>? {
        val widgetDao = WidgetRepository.getInstance().database.desktopWidgetDao()
        val data = widgetDao.getWidgetByAppWidgetId(appWidgetId)
        // When no row exists, type and name become empty strings instead of null before the
        // lookup.
        return WidgetManager.findWidget(
            data?.type.orEmpty(),
            data?.name.orEmpty(),
            true
        )
    }

    override fun getWidgetExtras(appWidgetId: Int): Bundle {
        return bundleOf(
            "miuiEditUri" to "ifbox://page.box/catWeatherSetting?appWidgetId=$appWidgetId"
        )
    }
}
