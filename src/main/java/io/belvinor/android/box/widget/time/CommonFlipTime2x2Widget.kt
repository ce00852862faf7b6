/*
 * Renders a small flip-clock widget whose content is built on each render. It fetches nothing and
 * caches nothing, and both render callbacks go through onRender. onRender looks up the stored
 * desktop widget row and picks a background from the widget's style. It then writes today's date
 * with the weekday on a second line and makes the background open FlipTimeActivity. Subclasses
 * change the look through the layout passed in, defaultBg and widgetStyleType.
 */
package io.belvinor.android.box.widget.time

import android.content.Context
import android.widget.RemoteViews
import androidx.core.os.bundleOf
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
import io.belvinor.android.box.widget.common.Common2x2WidgetProvider
import java.util.Date

open class CommonFlipTime2x2Widget(context: Context, layoutId: Int, widgetName: String) :
        BaseWidget<Any>(context, Common2x2WidgetProvider::class, layoutId, widgetName) {

  override fun widgetType(): String = "flip-time-22"
  override fun widgetFamily() = "small"
  override val cachedData: Any? get() = null

  override suspend fun onRequest(id: Int?) {}

  /**
   * The data argument is ignored, so the output is the same as onRenderDefault.
   */
  override suspend fun onRenderData(views: RemoteViews, data: Any, widgetId: Int) {
    onRender(views, widgetId)
  }

  override suspend fun onRenderDefault(views: RemoteViews, widgetId: Int) {
    onRender(views, widgetId)
  }

  open fun defaultBg(): Int = R.drawable.widget_bg

  /**
   * Only LIGHT can get the solid background; every other style gets defaultBg(). widgetId is not
   * read here.
   */
  private suspend fun renderBackgroundFromStyle(views: RemoteViews, style: WidgetStyle, widgetId: Int, transparent: Boolean = false) {
    when (style) {
      WidgetStyle.LIGHT -> {
        val userSession = UserSession.instance
        val loggedIn = AppPrefs.get(false, "key_user_wechat_is_login") &&
                LoginManager.currentAccount() != null &&
                HttpFacade.get().token.isNotEmpty()
        // isVip needs loggedIn and a current user flagged VIP. The token and account checks repeat
        // those already inside loggedIn.
        val isVip = loggedIn &&
                userSession.currentUser?.isVip == true &&
                HttpFacade.get().token.isNotEmpty() &&
                LoginManager.currentAccount() != null
        // Non-VIP users keep the default background for these styles unless it is transparent
        if (!isVip && DarkThemeStyles.darkStyles.contains(style) && !transparent) {
          views.setRemoteViewBackgroundResource(R.id.background, defaultBg())
        } else {
          views.setRemoteViewBackgroundResource(R.id.background, R.drawable.widget_simple_solid_bg)
        }
      }
      else -> views.setRemoteViewBackgroundResource(R.id.background, defaultBg())
    }
  }

  /**
   * The default style wraps the stored WidgetStyle in a fresh WidgetEditState. When there is none,
   * or its style is null, the background view is left as the layout set it.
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
    views.setTextViewText(R.id.time_tv_date_text, "$date\n${getWeekText(context)}")
    // The type extra carries widgetStyleType() to the opened activity. dataId is the stored row's
    // position, or null when no row exists for widgetId.
    val extras = bundleOf("type" to widgetStyleType())

    views.setClickAction(
            android.R.id.background,
            FlipTimeActivity::class.java,
            appWidgetId = widgetId,
            requestCode = widgetId,
            dataId = widget?.position,
            extras = extras
    )
  }

  open fun widgetStyleType() = "LIGHT"
}
