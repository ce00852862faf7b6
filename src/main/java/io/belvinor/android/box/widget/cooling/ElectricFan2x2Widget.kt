/*
 * Renders a small electric-fan widget whose whole container is one click target that opens
 * AgreementActivity on the system-info home tab. Default and data renders draw the same view, and
 * onRequest does nothing. A held service intent is stopped and cleared when the widget is
 * disabled.
 */
package io.belvinor.android.box.widget.cooling

import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import androidx.core.os.bundleOf
import io.belvinor.android.box.R
import io.belvinor.android.box.main.AgreementActivity
import io.belvinor.android.box.widget.common.Common2x2WidgetProvider
import app.widget9.BaseWidget
import app.widget.WidgetUtils

class ElectricFan2x2Widget(context: Context) :
  BaseWidget<String>(context, Common2x2WidgetProvider::class, R.layout.ui_widget_electric_fan_w2_h2, "electric-fan") {
  override var cachedData: String? = null
  private var intent: Intent? = null

  override fun widgetType(): String {
    return "electric-fan"
  }

  override fun widgetFamily(): String {
    return "small"
  }

  private fun bindService() {
    if (intent == null) {
      intent = WidgetUtils.startWidgetServiceIfAllowed(context)
    }
  }

  override suspend fun onRequest(integer: Int?) {
  }

  override fun onWidgetDisabled() {
    // Nothing happens when no intent is held, and clearing it afterwards keeps a repeated disable
    // from stopping the service again.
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
    // The widget id serves as the request code too, so each placed instance gets its own code.
    setClickAction(
      R.id.widget_container,
      AgreementActivity::class.java,
      appWidgetId = id,
      requestCode = id,
      extras = bundleOf("home_main_tab_type" to "home_main_tab_type_system_info")
    )
  }
}
