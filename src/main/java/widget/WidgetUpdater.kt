package widget

import android.content.Context
import app.widget9.WidgetManager

/** Redraws the placed widgets after data they show has changed (a new weather entry, a setting). */
object WidgetUpdater {

    /** Every placed widget requests its update again. */
    @JvmStatic
    fun updateAll() = WidgetManager.requestUpdateAll()

    /** The placed widgets of [widgetType] redraw with their changed settings. */
    @JvmStatic
    fun markUpdated(widgetType: String) = WidgetManager.refreshWidgetsOfType(widgetType)

    /** Tells the app's widget receivers to update (the UPDATE broadcast). */
    @JvmStatic
    fun refresh(context: Context) = WidgetManager.sendUpdateBroadcast(context)
}
