/*
 * Joins a widget's type and data id with its background and foreground appearance and its optional
 * name.
 */
package app.widget.data

import io.belvinor.android.box.db.entity.WidgetBackgroundAppearance
import io.belvinor.android.box.db.entity.WidgetForegroundAppearance

data class WidgetAppearance(
    val widgetType: String,
    val widgetDataId: Int,
    val background: WidgetBackgroundAppearance,
    val foreground: WidgetForegroundAppearance,
    val widgetName: String?,
)
