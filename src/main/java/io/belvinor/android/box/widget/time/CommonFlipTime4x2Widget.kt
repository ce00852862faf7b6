/*
 * Renders the medium flip-clock widget on the same path as the small one, but with a fixed layout
 * and fixed backgrounds. No data is requested or cached, and both render callbacks call onRender.
 * onRender reads the stored desktop widget row and sets the background from the widget's style. It
 * writes the date and weekday on one line, separated by a space, and makes the background open
 * FlipTimeActivity with no extras.
 */
package io.belvinor.android.box.widget.time

import android.content.Context
import android.widget.RemoteViews
import app.widget9.BaseWidget
import app.widget.data.WidgetEditState
import app.widget.data.WidgetStyle
import app.db.migration.WidgetRepository as DialogHelper
import app.explore3.AppPrefs
import app.explore3.DarkThemeStyles
import utils.getDateFormat
import utils.getWeekText
import app.explore3.setRemoteViewBackgroundResource
import app.user.UserSession
import auth.HttpFacade
import app.core.ResourceHelper as LoginManager
import io.belvinor.android.box.R
import io.belvinor.android.box.ui.FlipTimeActivity
import io.belvinor.android.box.widget.common.Common4x2WidgetProvider
import java.util.Date

open class CommonFlipTime4x2Widget(context: Context) :
        BaseWidget<Any>(context, Common4x2WidgetProvider::class, R.layout.common_flip_time_4x2_widget, "flip-time") {

  override fun widgetType(): String = "flip-time-42"
  override fun widgetFamily() = "medium"
  override val cachedData: Any? get() = null

  override suspend fun onRequest(id: Int?) {}

  override suspend fun onRenderData(views: RemoteViews, data: Any, widgetId: Int) {
    onRender(views, widgetId)
  }

  override suspend fun onRenderDefault(views: RemoteViews, widgetId: Int) {
    onRender(views, widgetId)
  }

  /**
   * Unlike the 2x2 version there is no defaultBg hook; widget_bg is used for every case that is
   * not the solid background.
   */
  private suspend fun renderBackgroundFromStyle(views: RemoteViews, style: WidgetStyle, widgetId: Int, transparent: Boolean = false) {
    when (style) {
      WidgetStyle.LIGHT -> {
        val userSession = UserSession.instance
        val loggedIn = AppPrefs.get(false, "key_user_wechat_is_login") &&
                LoginManager.currentAccount() != null &&
                HttpFacade.get().token.isNotEmpty()
        // Being VIP requires loggedIn to hold and the current user's isVip to be true. A null user
        // counts as not VIP.
        val isVip = loggedIn &&
                userSession.currentUser?.isVip == true &&
                HttpFacade.get().token.isNotEmpty() &&
                LoginManager.currentAccount() != null
        // Non-VIP users keep the default background for these styles unless it is transparent
        if (!isVip && DarkThemeStyles.darkStyles.contains(style) && !transparent) {
          views.setRemoteViewBackgroundResource(R.id.background, R.drawable.widget_bg)
        } else {
          views.setRemoteViewBackgroundResource(R.id.background, R.drawable.widget_simple_solid_bg)
        }
      }
      else -> views.setRemoteViewBackgroundResource(R.id.background, R.drawable.widget_bg)
    }
  }

  /**
   * A null style, or a WidgetEditState whose style is null, skips the background step entirely.
   * transparent only matters in the LIGHT branch.
   */
  suspend fun onRender(views: RemoteViews, widgetId: Int, style: WidgetEditState? = getWidgetStyle(widgetId)?.let { WidgetEditState().apply { this.style = it } }, transparent: Boolean = false) {
    val widget = DialogHelper.instance.appDb.desktopWidgetDao().getWidgetByAppWidgetId(widgetId)
    if (style != null) {
      val styleShape = style.style
      if (styleShape != null) {
        renderBackgroundFromStyle(views, styleShape, widgetId, transparent)
      }
    }
    val date = getDateFormat().format(Date())
    views.setTextViewText(R.id.time_tv_date_text, "$date ${getWeekText(context)}")

    // dataId is the stored row's position, or null when no row matches widgetId.
    views.setClickAction(
            android.R.id.background,
            FlipTimeActivity::class.java,
            appWidgetId = widgetId,
            requestCode = widgetId,
            dataId = widget?.position
    )
  }
}
