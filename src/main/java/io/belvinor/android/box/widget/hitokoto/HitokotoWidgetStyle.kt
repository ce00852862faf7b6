package io.belvinor.android.box.widget.hitokoto

import app.db.migration.WidgetRepository
import app.widget.dao.WidgetStyleDaoImpl
import app.widget.data.WidgetEditState
import app.widget.data.WidgetStyle
import app.widget9.BaseWidget

/**
 * The style row stored for the setting of a placed id (its background style and font colour), or
 * null; BaseWidget.getWidgetStyle gives only its background.
 */
internal fun BaseWidget<*>.getWidgetStyleData(appWidgetId: Int): WidgetEditState? {
    val dataId = getDesktopDbData(appWidgetId)?.position ?: return null
    val dao = WidgetRepository.getInstance().database.widgetStyleDao() as WidgetStyleDaoImpl
    return dao.findByWidgetAndType(dataId, widgetType())
}

/** The row's background style. */
internal val WidgetEditState.backgroundStyle: WidgetStyle get() = style

/** The row's font colour, which the quote text is drawn in (null: the widget's own colour). */
internal val WidgetEditState.maxLines: Int? get() = colorRes
