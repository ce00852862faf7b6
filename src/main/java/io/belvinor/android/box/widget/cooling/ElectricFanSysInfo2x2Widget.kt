/*
 * Renders a small system-info fan widget showing the disk temperature and memory percentage held
 * in WidgetConstants. Its top padding and bottom padding are each a tenth of the widget's width. A
 * render starts the widget service once, and onWidgetDisabled later stops it with the same intent.
 */
package io.belvinor.android.box.widget.cooling

import android.content.Context
import android.content.Intent
import android.util.Size
import android.widget.RemoteViews
import androidx.core.os.bundleOf
import dimen.DimenUtils
import io.belvinor.android.box.R
import io.belvinor.android.box.main.AgreementActivity
import io.belvinor.android.box.widget.common.Common2x2WidgetProvider
import logging.Logger
import app.explore3.WidgetConstants
import app.widget9.BaseWidget
import app.widget.WidgetUtils

class ElectricFanSysInfo2x2Widget(context: Context) :
  BaseWidget<String>(context, Common2x2WidgetProvider::class, R.layout.ui_widget_electric_fan_sys_info_w2_h2, "electric-fan-sys-info") {
  override var cachedData: String? = null
  /**
   * This holds the intent used to start the service; null means this object has not started it.
   */
  private var intent: Intent? = null

  override fun widgetType(): String {
    return "electric-fan-sys-info"
  }

  override fun widgetFamily(): String {
    return "small"
  }

  private fun bindService() {
    // The null check means repeated renders start the service only once until a disable clears the
    // intent.
    if (intent == null) {
      intent = WidgetUtils.startWidgetServiceIfAllowed(context)
    }
  }

  override suspend fun onRequest(integer: Int?) {
  }

  override fun onWidgetDisabled() {
    // Here the service started by bindService is stopped with the intent it was started with.
    intent?.let {
      context.stopService(it)
      intent = null
    }
  }

  override suspend fun onRenderDefault(views: RemoteViews, appWidgetId: Int) {
    views.onRender(appWidgetId)
  }

  override suspend fun onRenderData(views: RemoteViews, data: String, appWidgetId: Int) {
    views.onRender(appWidgetId)
  }

  fun RemoteViews.onRender(id: Int) {
    val size = getWidgetSize(id)
    // Only the width is used, so the widget is treated as square. For example, a width of 155
    // gives 15.5, which toInt truncates to 15 for both padding and radius.
    val finallySize = Size(size.width, size.width)
    val padding = (finallySize.width * 0.1f).toInt()
    val radius = (finallySize.width * 0.1f).toInt()
    val horizontalPadding = DimenUtils.dp2Px(context, 15)
    Logger.debug(null) { "finallySize ${finallySize.width} $padding $radius" }

    // The radius value is applied as the bottom padding.
    setViewPadding(R.id.ll_center, horizontalPadding, padding, horizontalPadding, radius)
    setTextViewText(R.id.tv_temperature, WidgetConstants.diskTemp)
    val mem = WidgetConstants.memPercent
    setTextViewText(R.id.tv_memory, "$mem%")
    // The maximum is 100, so memPercent is read directly as a percentage on a determinate bar.
    setProgressBar(R.id.progress_memory, 100, mem, false)
    // This is called on every render, but bindService itself starts the service only when no
    // intent is held.
    bindService()
    setClickAction(
      R.id.widget_container,
      AgreementActivity::class.java,
      appWidgetId = id,
      requestCode = id,
      extras = bundleOf("home_main_tab_type" to "home_main_tab_type_system_info")
    )
  }
}
