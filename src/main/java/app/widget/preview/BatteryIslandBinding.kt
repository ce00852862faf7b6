/*
 * Loads a widget's pages and UI data from the database and binds both into the layout's widget
 * view. load queries roleDao by the settings' type and count, runs AppDbQueryTask on the IO
 * dispatcher, then hands both results, the edit state's style and colour, and the source tag to
 * WidgetRenderHelper.bindWidgetView.
 */
package app.widget.preview

import app.viewbinding.LoadingPageBinding
import app.model.EditState
import app.widget.data.ImageWidgetSettings as WidgetInfo
import app.widget.data.WidgetStyle
import app.widget.render.WidgetRenderHelper
import io.belvinor.android.box.db.AppDb
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BatteryIslandBinding(
  private val db: AppDb,
  private val settings: WidgetInfo,
  private val delegate: WidgetTypeItemDelegate,
  private val binding: LoadingPageBinding,
  private val editState: EditState?,
  private val sourceTag: String
) {
  suspend fun load() {
    // This query runs in the caller's coroutine context, not on the IO dispatcher used below.
    val pages = db.roleDao.query(settings.type, settings.count)
    // The UI data is loaded on the IO dispatcher before the widget view is bound.
    val uiData = withContext(Dispatchers.IO) { AppDbQueryTask(db, settings).run() }
    WidgetRenderHelper.bindWidgetView(
      delegate.context,
      settings.type,
      settings.name2,
      binding.layWidget,
      editState?.style ?: WidgetStyle.DEFAULT,
      editState?.colorRes,
      uiData,
      sourceTag,
      null,
      pages,
      128
    )
  }
}
