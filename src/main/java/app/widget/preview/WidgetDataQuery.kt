/*
 * Returns whatever subscribeDao's query gives for the widget settings' count.
 */
package app.widget.preview

import app.widget.data.ImageWidgetSettings
import io.belvinor.android.box.db.AppDb

class WidgetDataQuery(
  private val db: AppDb,
  private val settings: ImageWidgetSettings
) {
  suspend fun load() = db.subscribeDao
    .query(settings.count)
}
