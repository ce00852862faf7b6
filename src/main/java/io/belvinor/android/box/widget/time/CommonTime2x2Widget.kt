/*
 * Renders a small digital clock in a 12-hour or 24-hour face, chosen per widget from stored time
 * settings. renderUI finds the desktop widget row and uses its position to load those settings. It
 * then applies text color and face visibility, fills in the current time, wires a tap to
 * Time2x2SettingActivity and starts the widget service. The service intent is kept in
 * mTimerIntent, so it starts once per instance and is stopped when the widget is disabled.
 */
package io.belvinor.android.box.widget.time

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import app.db.migration.WidgetRepository
import app.widget.dao.TimeWidgetDao
import app.widget.WidgetUtils
import app.widget.data.TimeWidgetData
import io.belvinor.android.box.R
import io.belvinor.android.box.data.MaoxuanResponse
import io.belvinor.android.box.setting.Time2x2SettingActivity
import io.belvinor.android.box.widget.base.BaseTimeWidget
import io.belvinor.android.box.widget.common.Common2x2WidgetProvider
import java.util.Calendar

class CommonTime2x2Widget(context: Context) : BaseTimeWidget(context, Common2x2WidgetProvider::class, R.layout.common_time_2x2_widget,
        "time1"
) {
  private var mTimerIntent: Intent? = null

  override val cachedData: MaoxuanResponse? get() = null

  override fun widgetFamily() = "small"

  override fun widgetType() = "time1"

  /**
   * If startWidgetServiceIfAllowed returns null, mTimerIntent stays null and the next render tries
   * again.
   */
  private fun bindService() {
    if (mTimerIntent == null) {
      mTimerIntent = WidgetUtils.startWidgetServiceIfAllowed(context)
    }
  }

  /**
   * Hours and minutes are padded to two digits, e.g. 9:05 becomes "09" and "05". The 24-hour
   * face uses HOUR_OF_DAY; the 12-hour face shows 1–12.
   */
  private fun updateText(views: RemoteViews, style: Int) {
    val calendar = Calendar.getInstance()
    val h = calendar[Calendar.HOUR_OF_DAY]
    val m = calendar[Calendar.MINUTE]
    val ampm = calendar[Calendar.AM_PM]
    if (style == 1) {
      // Calendar.HOUR runs 0–11, so midnight and noon show 12. For example, 00:30 gives "12" and
      // "Am", and 13:05 gives "01", "05" and "Pm".
      val h12 = calendar[Calendar.HOUR].let { if (it == 0) 12 else it }
      views.setTextViewText(R.id.time_tv_12_hour, if (h12 >= 10) "$h12" else "0$h12")
      views.setTextViewText(R.id.time_tv_12_min, if (m >= 10) "$m" else "0$m")
      views.setTextViewText(R.id.time_tv_12_pmam, if (ampm == 0) "Am" else "Pm")
    } else {
      views.setTextViewText(R.id.time_tv_hour, if (h >= 10) "$h" else "0$h")
      views.setTextViewText(R.id.time_tv_min, if (m >= 10) "$m" else "0$m")
      views.setTextViewText(R.id.time_tv_pmam, if (ampm == 0) "Am" else "Pm")
    }
  }

  override fun pattern(id: Int): String {
    // A missing row yields the string "null", because toString is called on a nullable style.
    return (WidgetRepository.instance.appDb.timeWidgetDao() as TimeWidgetDao).findById(id)?.style.toString()
  }

  override fun onWidgetDisabled() {
    mTimerIntent?.let {
      context.stopService(it)
      mTimerIntent = null
    }
  }

  override suspend fun renderUI(views: RemoteViews, widgetId: Int) {
    val db = WidgetRepository.instance.appDb
    val widget = db.desktopWidgetDao().getWidgetByAppWidgetId(widgetId)
    if (widget != null) {
      val data = (db.timeWidgetDao() as TimeWidgetDao).findById(widget.position) ?: TimeWidgetData()
      val textColor = data.textColor
      // -1 means no custom color, and only the two hour views are recolored.
      if (textColor != -1) {
        views.setTextColor(R.id.time_tv_hour, textColor)
        views.setTextColor(R.id.time_tv_12_hour, textColor)
      }
      val style = data.style
      if (style == 1) {
        views.setViewVisibility(R.id.time_layout_12_hour, View.VISIBLE)
        views.setViewVisibility(R.id.time_layout_24_hour, View.GONE)
      } else {
        views.setViewVisibility(R.id.time_layout_12_hour, View.GONE)
        views.setViewVisibility(R.id.time_layout_24_hour, View.VISIBLE)
      }
      updateText(views, style)
    } else {
      // With no stored row the 12-hour text is filled in, but face visibility is left as the
      // layout sets it.
      updateText(views, 1)
    }

    views.setClickAction(
            android.R.id.background,
            Time2x2SettingActivity::class.java,
            appWidgetId = widgetId,
            requestCode = widgetId,
            dataId = widget?.position
    )

    bindService()
  }
}
