/*
 * Shows the image view in place of the widget view, then watches the system info row whose id
 * equals the settings' count, so every change to that table delivers fresh data to an
 * ActionClickListener built with code 7. The observer is tied to the host activity's current
 * fragment, so nothing is observed when the host's context is not a FragHubActivity or no fragment
 * is current.
 */
package app.widget.preview

import androidx.core.view.isVisible
import androidx.room.RoomSQLiteQuery
import app.ui.action.ActionClickListener
import app.databinding.WidgetPreviewBinding
import app.widget.dao.SystemInfoWidgetDaoImpl
import app.db.SystemInfoWidgetQuery
import app.widget.data.ImageWidgetSettings as WidgetInfo
import app.sentry.ObserverWrapper
import io.belvinor.android.box.base.FragHubActivity
import io.belvinor.android.box.db.AppDb

class SystemInfoPreviewLoader(
  private val db: AppDb,
  private val binding: WidgetPreviewBinding,
  private val host: WidgetPreviewFragment,
  private val widgetData: WidgetInfo
) {
  suspend fun load() {
    binding.layWidget.isVisible = false
    binding.ivImage.isVisible = true
    val ctx = host.context as? FragHubActivity
    val fragment = ctx?.currentFragment
    fragment?.let {
      // Observes the stored system info widget data while the current fragment is alive.
      val dao = db.deviceDao as SystemInfoWidgetDaoImpl
      // The argument count of 1 matches the single id placeholder, which the next line binds to
      // the count as a long.
      val query = RoomSQLiteQuery.acquire("SELECT * FROM SystemInfoOSWidgetDbData where id = ?", 1)
      query.bindLong(1, widgetData.count.toLong())
      val data = dao.database.invalidationTracker
        .createLiveData(arrayOf("SystemInfoOSWidgetDbData"), false, SystemInfoWidgetQuery(dao, query))
      data.observe(it, ObserverWrapper(ActionClickListener(7, host, binding), 0))
    }
  }
}
