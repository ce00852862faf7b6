package mywidgets

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.explore3.drawWidgetPreview
import app.widget.data.MyLocalWidget
import app.widget9.BaseWidget
import app.widget9.WidgetManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The "my widgets" rows draw a widget the user made from its own data row: the registered widget of
 * the row's type and family reads that row (widgetDataId) and draws it into [container], which is
 * shown in place of [image]. A type with no registered widget shows nothing.
 */
internal object LocalWidgetPreview {

    /** The data row of [widget], as its registered widget reads it; null when there is none. */
    suspend fun loadData(widget: MyLocalWidget): Any? {
        @Suppress("UNCHECKED_CAST")
        val registered = WidgetManager.findWidget(widget.type, widget.family, false) as BaseWidget<Any?>?
            ?: return null
        return withContext(Dispatchers.IO) { registered.queryWidgetData(widget.widgetDataId) }
    }

    suspend fun draw(context: Context, widget: MyLocalWidget, container: ViewGroup, image: View) {
        val data = loadData(widget)
        withContext(Dispatchers.Main) {
            container.visibility = View.VISIBLE
            image.visibility = View.INVISIBLE
            drawWidgetPreview(context, widget.type, widget.family, container, data)
        }
    }
}
