/*
 * Serves as the shared base for countdown widgets whose config is a CountDownWidgetDbData row,
 * fetched by widget id through the repository's countdown widget DAO. It leaves the request and
 * render hooks empty and never supplies cached data. Subclasses do their drawing in
 * onRenderContent with the shared renderer.
 */
package io.belvinor.android.box.widget.countdown

import android.content.Context
import android.widget.RemoteViews
import app.db.migration.WidgetRepository
import widget.countdown.CountDownItemRenderer
import app.widget9.BaseWidget
import app.widget.data.CountDownWidgetDbData

abstract class CommonBaseCountDownDayWidget(
    context: Context,
    widgetProviderClazz: kotlin.reflect.KClass<out android.appwidget.AppWidgetProvider>,
    layoutResId: Int,
    widgetName: String
) : BaseWidget<CountDownWidgetDbData>(context, widgetProviderClazz, layoutResId, widgetName) {

  /**
   * One renderer per widget instance. Subclasses set its theme and textColorOverride on each
   * render, so those values stay until the next render overwrites them.
   */
  val countDownWidgetHelper = CountDownItemRenderer(context)

  override val cachedData: CountDownWidgetDbData?
    get() = null

  override suspend fun onRequest(widgetId: Int?) {

  }

  override suspend fun onRenderDefault(views: RemoteViews, widgetId: Int) {
  }

  override suspend fun onRenderData(views: RemoteViews, data: CountDownWidgetDbData, widgetId: Int) {

  }

  override fun isSupportWidgetAppearance(): Boolean {
    return true
  }

  override suspend fun queryWidgetData(widgetId: Int): CountDownWidgetDbData? {
    return WidgetRepository.getInstance().db.countDownWidgetDao().getCountDownWidget(widgetId)
  }

  /**
   * Reads the same row as queryWidgetData and returns its theme as text. With no row, the safe
   * call yields null, which toString turns into "null".
   */
  override fun pattern(widgetId: Int): String {
    return WidgetRepository.getInstance().db.countDownWidgetDao().getCountDownWidget(widgetId)?.theme.toString()
  }
}
