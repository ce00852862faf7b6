package widget

import app.widget9.WidgetManager

/** Redraws the placed widgets after data they show has changed (a new weather entry, a setting). */
object WidgetUpdater {

    /** Every placed widget requests its update again. */
    @JvmStatic
    fun updateAll() = WidgetManager.requestUpdateAll()
}
