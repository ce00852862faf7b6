package app.explore3

import android.content.Context
import android.view.ViewGroup
import app.widget.data.WidgetAppearance
import app.widget.data.WidgetStyle
import app.widget9.BaseWidget
import app.widget9.WidgetManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The live widget preview of the edit/setting pages: the registered widget of (type, family)
 * draws its views for [data] (null: its default rendering) with [appearance] and they replace the
 * container's content. Reading: this version's widgets draw from their data and appearance only, so a page's
 * style, colour and pattern are not inputs here. Nothing is drawn for a type with no widget.
 */
fun drawWidgetPreview(context: Context, widgetType: String, widgetFamily: String, container: ViewGroup, data: Any?, appearance: WidgetAppearance? = null) {
    @Suppress("UNCHECKED_CAST")
    val widget = WidgetManager.findWidget(widgetType, widgetFamily, false) as BaseWidget<Any?>? ?: return
    widget.scope.launch {
        val views = widget.renderPreview(data = data, size = widget.getWidgetSize(), appearance = appearance)
        withContext(Dispatchers.Main) {
            container.removeAllViews()
            // Applied as a launcher applies it: in the application's context (a page's AppCompat
            // inflater makes views that take no RemoteViews calls).
            container.addView(views.apply(context.applicationContext, container))
        }
    }
}

/** The setting page's preview of the widget it edits (no data of its own yet). */
fun ActivityLauncher.showWidgetPreview(
    context: Context,
    widgetType: String,
    widgetFamily: String,
    container: ViewGroup,
    style: WidgetStyle?,
    color: Int?,
    pattern: String? = null,
) = drawWidgetPreview(context, widgetType, widgetFamily, container, null)

/** The edit page's preview of the widget drawn from the row being edited. */
fun ActivityLauncher.renderWidgetPreview(
    context: Context,
    widgetType: String,
    widgetFamily: String,
    container: ViewGroup,
    style: WidgetStyle?,
    color: Int?,
    data: Any?,
) = drawWidgetPreview(context, widgetType, widgetFamily, container, data)
