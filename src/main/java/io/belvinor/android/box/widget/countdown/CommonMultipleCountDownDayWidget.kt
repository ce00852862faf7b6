/*
 * Draws the 4x2 widget that lists several countdown events as one bitmap. onRenderContent loads
 * the events configured for the widget. If none are found, it uses the first three of all events,
 * rolls them forward, and saves the new ids and a theme from prefs back to the widget row. It then
 * picks the text color from the foreground appearance and theme. Next it builds an offscreen
 * layout with one CountDownEventItem per event, measures it at a fixed dp size, draws it into a
 * bitmap and puts that on the image view. Last, it attaches a click action with a tab-type bundle.
 */
package io.belvinor.android.box.widget.countdown

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RemoteViews
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.db.migration.WidgetRepository
import app.widget.drawing.BackgroundDrawer
import countdownday.CountDownDayUtils
import dimen.DimenUtils
import io.belvinor.android.box.R
import io.belvinor.android.box.db.entity.WidgetForegroundAppearance
import io.belvinor.android.box.main.AgreementActivity
import io.belvinor.android.box.ui.countdown.CountDownEventItem
import io.belvinor.android.box.widget.common.Common4x2WidgetProvider
import app.explore3.AppPrefs
import app.explore3.WidgetFamilyMapper
import app.widget.dao.CountDownEventDaoImpl
import app.widget.data.CountDownEventDbData
import app.widget.data.CountDownWidgetDbData
import app.widget8.BackgroundFactory
import app.widget8.WidgetRenderData

/**
 * 倒数日组件-多个
 */
class CommonMultipleCountDownDayWidget(context: Context) : CommonBaseCountDownDayWidget(
  context,
  Common4x2WidgetProvider::class,
  R.layout.widget_layout_4_2_common_multiple_countdown_day,
  "count_down_day",
) {
  override val defaultBackgroundBitmapFactory: BackgroundFactory = BackgroundDrawer(
    context,
    4
  )

  override fun widgetFamily() = "medium"

  override fun widgetType() = "countdown"

  override suspend fun onRenderContent(views: RemoteViews, renderData: WidgetRenderData<CountDownWidgetDbData>) {
    // A null setting ends the render with no change to the views. A non-null setting of another
    // type would make the cast throw.
    val setting = renderData.setting as CountDownWidgetDbData? ?: return
    val items = setting.data
    val db = WidgetRepository.getInstance().db

    // 拿到设置的倒数日
    var model: List<CountDownEventDbData> = db.countDownEventDao().findByIds(items.toIntArray())
    // 如果没拿到，取全部倒数日中的前 3 个
    if (model.isEmpty()) {
      // With fewer than three events, all of them are used. With none, model stays empty, the
      // widget row is saved with an empty id list, and the drawn list has no items.
      model = (db.countDownEventDao() as CountDownEventDaoImpl).getAllEvents().take(3).toList()
      // 滚到最新时间
      model.forEach {
        val rolledEvent = countDownWidgetHelper.rollForward(it)
        db.countDownEventDao().update(rolledEvent)
        db.countDownEventDao().update(rolledEvent)
      }
      // 更新到数据库
      db.countDownWidgetDao().update(
        setting.copy(
          data = model.map { it.id },
          theme = AppPrefs.getPref<Int>(0, "key_count_down_theme")
        )
      )
    }

    // 前景样式设置
    val foreground = renderData.appearance?.foreground
    // TRANSPARENT marks "no override". The item loop replaces it with defTextColor, so a
    // foreground color that is itself fully transparent also falls back to the theme default.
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

    // 样式设置
    countDownWidgetHelper.theme = setting.theme

    val ctx: Context = countDownWidgetHelper.context
    val db2 = WidgetRepository.getInstance().db
    // Themes 1 and 2 use color B and every other value uses color A. The theme was taken from the
    // setting passed in, so a theme written in the fallback branch only applies on a later render.
    val defTextColor = when (countDownWidgetHelper.theme) {
      1 -> ContextCompat.getColor(ctx, R.color.countDownDefaultColorB)
      2 -> ContextCompat.getColor(ctx, R.color.countDownDefaultColorB)
      else -> ContextCompat.getColor(ctx, R.color.countDownDefaultColorA)
    }

    // 用于承载底下列表的总 layout
    val rootLayout = FrameLayout(ctx).apply {
      layoutParams = WidgetFamilyMapper.defaultLayoutParams

      // Inside the fixed 329x155 dp root, this padding leaves a content area of 297x126 dp
      // (329-16-16, 155-11-18) for the item column.
      setPadding(
        DimenUtils.dpInt(context, 16),
        DimenUtils.dpInt(context, 11),
        DimenUtils.dpInt(context, 16),
        DimenUtils.dpInt(context, 18)
      )
    }

    // 外层 layout，竖着摆放 item 的
    val container = LinearLayout(ctx).apply {
      orientation = LinearLayout.VERTICAL
      // The column matches the width and wraps the height. It is centered in the frame, so a short
      // list sits in the vertical middle.
      layoutParams = FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
      ).apply {
        gravity = Gravity.CENTER
      }
    }
    rootLayout.addView(container)

    // 开始渲染 item
    model.forEach {
      // Every event shown, configured or fallback, is rolled forward and saved again before its
      // label is built. The date and day count come from the updated event.
      val updatedEvent = countDownWidgetHelper.rollForward(it)
      db2.countDownEventDao().update(updatedEvent)

      val view = CountDownEventItem(countDownWidgetHelper.context)
      val eventName = updatedEvent.eventName
      val m: String = updatedEvent.eventDate
      val days = CountDownDayUtils.dateFormat(updatedEvent)
      view.setLabel(
        eventName = eventName,
        eventDate = m,
        day = days
      )
      view.setColor(
        countDownWidgetHelper.textColorOverride.takeIf { color -> color != Color.TRANSPARENT }
          ?: defTextColor
      )
      // Items stack top to bottom in model order.
      container.addView(view, WidgetFamilyMapper.itemLayoutParams)
    }
    // 绘制
    val viewWidth = DimenUtils.dpInt(context, 329)
    val viewHeight = DimenUtils.dpInt(context, 155)
    // EXACTLY specs make the measured size equal these dp values in pixels, so the bitmap size
    // does not depend on how many items were added.
    val w = View.MeasureSpec.makeMeasureSpec(viewWidth, View.MeasureSpec.EXACTLY)
    val h = View.MeasureSpec.makeMeasureSpec(viewHeight, View.MeasureSpec.EXACTLY)
    rootLayout.measure(w, h)
    // Width and height stay zero until layout runs, and Bitmap.createBitmap rejects a zero size,
    // so layout must come before the bitmap is made.
    rootLayout.layout(0, 0, rootLayout.measuredWidth, rootLayout.measuredHeight)
    val bitmap = Bitmap.createBitmap(rootLayout.width, rootLayout.height, Bitmap.Config.ARGB_8888)
    Canvas(bitmap).apply {
      rootLayout.draw(this)
    }
    views.setImageViewBitmap(R.id.countDownDayImage, bitmap)

    // 设置点击事件
    val bundle = bundleOf("home_main_tab_type" to "home_main_tab_type_event")
    // The whole widget background becomes the click target. It carries the widget id, the setting
    // id and the tab-type bundle.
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
