/*
 * Queries the search DAO, passing the widget settings' count as the query argument.
 */
package app.widget.preview

import app.widget.data.ImageWidgetSettings
import io.belvinor.android.box.db.AppDb

internal class AppDbQueryTask(
    private val db: AppDb,
    private val widgetSettings: ImageWidgetSettings
) {

    suspend fun run() = db.getSearchDao().query(widgetSettings.count)
}
