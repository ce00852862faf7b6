/*
 * Draws a 2x2 digital clock from the current Calendar time into RemoteViews and keeps a widget
 * service running while the widget is enabled. renderUI applies the text colour, picks the 12- or
 * 24-hour layout from AppSettings.hourFormat, fills the digits and then starts the service.
 * onWidgetDisabled stops that service. The stored start intent is the only state these calls
 * share.
 */
package io.belvinor.android.box.widget.time

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.RemoteViews

import io.belvinor.android.box.R
import io.belvinor.android.box.data.MaoxuanResponse
import io.belvinor.android.box.widget.base.BaseTimeWidget
import app.rallanex.AppSettings
import app.ui.helpers.concatWithInt
import timewidget.Time2x2WidgetActionService
import app.widget.WidgetUtils

import java.util.Calendar

class Time2x2Widget(context: Context) :
  BaseTimeWidget(context, Time2x2WidgetActionService::class, R.layout.appwidget_time2x2, "time22") {

  override suspend fun renderUI(
    views: RemoteViews,
    total: Int
  ) {
    // The colour is set only when it is not white, so a white setting leaves the views as the
    // layout has them; only the two hour views are recoloured.
    val textColor = AppSettings.textColor.value()
    if (textColor != Color.WHITE) {
      views.setTextColor(R.id.time_hour_0, textColor)
      views.setTextColor(R.id.time_hour_1, textColor)
    }
    // A value of 1 means 12-hour display: the AM/PM block is shown and the views ending in 1 are
    // filled. Any other value hides that block and fills the views ending in 0 with the 0–23 hour.
    val format24 = AppSettings.hourFormat.value()
    if (AppSettings.hourFormat.value() == 1) {
      views.setViewVisibility(R.id.time_am_pm_layout, View.VISIBLE)
      views.setViewVisibility(R.id.time_hour_spacing, View.GONE)
    } else {
      views.setViewVisibility(R.id.time_am_pm_layout, View.GONE)
      views.setViewVisibility(R.id.time_hour_spacing, View.VISIBLE)
    }

    val calendar = Calendar.getInstance()
    val hour = calendar[Calendar.HOUR_OF_DAY]
    val minute = calendar[Calendar.MINUTE]
    val aMPM = calendar[Calendar.AM_PM]
    if (format24 == 1) {
      // Calendar.HOUR runs from 0 to 11, so 0 (midnight or noon) is shown as 12. For example,
      // 13:05 gives hour12 1 and minute 5; both are below 10, so both go through
      // concatWithInt("0").
      val hour12 = if (calendar[Calendar.HOUR] == 0) 12 else calendar[Calendar.HOUR]
      views.setTextViewText(R.id.time_hour_1, if (hour12 >= 10) hour12.toString() else hour12.concatWithInt("0"))
      views.setTextViewText(R.id.time_minute_1, if (minute >= 10) minute.toString() else minute.concatWithInt("0"))
      views.setTextViewText(R.id.time_am_pm_1, if (aMPM == Calendar.AM) "Am" else "Pm")
    } else {
      views.setTextViewText(R.id.time_hour_0, if (hour >= 10) hour.toString() else hour.concatWithInt("0"))
      views.setTextViewText(R.id.time_minute_0, if (minute >= 10) minute.toString() else minute.concatWithInt("0"))
      views.setTextViewText(R.id.time_am_pm_0, if (aMPM == Calendar.AM) "Am" else "Pm")
    }
    bindService()
  }

  /**
   * Holds the intent returned by the service start; while it is non-null, this instance does not
   * start the service again.
   */
  private var mTimerIntent: Intent? = null

  /**
   * Called on every render but starts the service at most once. If the start call returns null,
   * the next render tries again.
   */
  private fun bindService() {
    if (mTimerIntent == null) {
      mTimerIntent = WidgetUtils.startWidgetServiceIfAllowed(context)
    }
  }

  /**
   * Stops the service through the stored intent and clears it, so a later render can start it
   * again.
   */
  override fun onWidgetDisabled() {
    if (mTimerIntent != null) {
      mTimerIntent?.let { context.stopService(it) }
      mTimerIntent = null
    }
  }

  override fun widgetType(): String = "time1"

  override fun widgetFamily(): String = "small"

  override val cachedData: MaoxuanResponse? get() = null
}
