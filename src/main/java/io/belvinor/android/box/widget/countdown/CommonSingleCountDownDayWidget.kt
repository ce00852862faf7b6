/*
 * Draws the 2x2 widget for a single countdown event. onRenderContent loads the configured events,
 * or else the first of all events. Unlike the multiple-event widget, it does not write that
 * fallback back to the widget row. It sets the renderer's theme and text color override, then
 * rolls each event forward and saves it. For each event it creates a view through the renderer,
 * captures it as a 155x155 dp bitmap and sets it on the image view. It ends with the same click
 * wiring as the multiple-event widget.
 */
package io.belvinor.android.box.widget.countdown

import android.content.Context
import android.graphics.Color
import android.widget.RemoteViews
import androidx.core.os.bundleOf
import app.db.migration.WidgetRepository
import app.widget.drawing.BackgroundDrawer
import dimen.DimenUtils
import io.belvinor.android.box.R
import io.belvinor.android.box.db.entity.WidgetForegroundAppearance
import io.belvinor.android.box.main.AgreementActivity
import io.belvinor.android.box.widget.common.Common2x2WidgetProvider
import app.explore3.ImageUtils
import app.widget.dao.CountDownEventDaoImpl
import app.widget.data.CountDownEventDbData
import app.widget.data.CountDownWidgetDbData
import app.widget8.BackgroundFactory
import app.widget8.WidgetRenderData

/**
 * 倒数日组件-单个
 */
class CommonSingleCountDownDayWidget(context: Context) : CommonBaseCountDownDayWidget(
  context,
  Common2x2WidgetProvider::class,
  R.layout.widget_layout_2_2_common_single_countdown_day,
  "commemoration-day",
) {
  override val defaultBackgroundBitmapFactory: BackgroundFactory = BackgroundDrawer(
    context,
    5
  )

  override fun widgetFamily() = "small"

  override fun widgetType() = "commemoration-day"

  override suspend fun onRenderContent(views: RemoteViews, renderData: WidgetRenderData<CountDownWidgetDbData>) {
    // A null setting returns with the views untouched. A non-null value of another type would
    // throw from the cast.
    val setting = renderData.setting as CountDownWidgetDbData? ?: return
    val items = setting.data
    val db = WidgetRepository.getInstance().db

    // 拿到设置的倒数日
    var model: List<CountDownEventDbData> = db.countDownEventDao()
      .findByIds(items.toIntArray())
    // 如果没拿到，取全部倒数日中的第一个
    if (model.isEmpty()) {
      // Nothing is saved here, so while no configured id matches, every render picks the fallback
      // event again. With no events at all, nothing is drawn.
      model = (db.countDownEventDao() as CountDownEventDaoImpl).getAllEvents().take(1)
    }

    // 样式设置
    countDownWidgetHelper.theme = setting.theme

    // 前景样式设置
    val foreground = renderData.appearance?.foreground
    // TRANSPARENT again means no override. Both the theme and the color are assigned before the
    // loop creates any view.
    when (foreground) {
      is WidgetForegroundAppearance.Default -> {
        // 默认样式
        countDownWidgetHelper.textColorOverride = Color.TRANSPARENT
      }
      is WidgetForegroundAppearance.Common -> {
        countDownWidgetHelper.textColorOverride = foreground.color
      }
      is WidgetForegroundAppearance.Solid -> {
        countDownWidgetHelper.textColorOverride = foreground.color
      }
      else -> {
        countDownWidgetHelper.textColorOverride = Color.TRANSPARENT
      }
    }

    // 开始渲染 item
    model.forEach {
      // If findByIds returns several events, each one is rolled forward and saved. Each pass also
      // overwrites the same image view, so only the last event stays visible.
      val event = countDownWidgetHelper.rollForward(it)
      WidgetRepository.getInstance().db.countDownEventDao().update(event)
      val view = countDownWidgetHelper.createView(event)

      // 绘制
      val width = DimenUtils.dpInt(context, 155)
      val height = DimenUtils.dpInt(context, 155)
      // The capture is a fixed 155x155 dp square, converted to pixels for the current display.
      val img = ImageUtils.captureView(view, width, height)
      views.setImageViewBitmap(R.id.singleCountDownDayImage, img)
    }

    // 设置点击事件
    val bundle = bundleOf("home_main_tab_type" to "home_main_tab_type_event")
    // Same target, activity and tab-type bundle as the multiple-event widget, so a tap on either
    // kind leads to the same screen.
    setClickAction(
      views,
      android.R.id.background,
      AgreementActivity::class.java,
      renderData.widgetId,
      469762048,
      renderData.widgetId,
      setting.id,
      bundle
    )
  }
}
