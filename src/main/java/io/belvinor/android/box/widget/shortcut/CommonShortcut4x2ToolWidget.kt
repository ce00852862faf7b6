/*
 * Renders the 4x2 "medium" shortcut-tool widget into RemoteViews. It draws the icon bitmap, then
 * picks text and tint colors from the foreground appearance and the selected style. Next it
 * applies dark or light backgrounds to the root and the four tiles, and finally wires a click
 * handler for each tile and the settings button. All of this runs inside the base class's
 * shortcutToolWidgetRender scope, which supplies drawBackground, render, getWidgetSize and the
 * click helpers.
 */
package io.belvinor.android.box.widget.shortcut

import android.content.Context
import android.widget.RemoteViews
import io.belvinor.android.box.R
import io.belvinor.android.box.db.entity.WidgetBackgroundAppearance
import io.belvinor.android.box.db.entity.WidgetForegroundAppearance
import io.belvinor.android.box.ui.shortcut.ShortcutToolSettingActivity
import io.belvinor.android.box.widget.common.Common4x2WidgetProvider
import app.widget8.WidgetRenderData
import app.widget.data.ShortcutToolDbData
import app.explore3.WidgetConstants
import app.explore3.setRemoteViewBackgroundResource
import app.explore3.setRemoteViewColorFilter

/**
 * Binds the base shortcut-tool widget to Common4x2WidgetProvider and the 4x2 layout.
 */
class CommonShortcut4x2ToolWidget(context: Context) :
  BaseShortcutToolWidget(
    context,
    Common4x2WidgetProvider::class,
    R.layout.widget_shortcut_tool_4x2
  ) {

  /**
   * This family string is passed to both drawBackground and render, so it selects the size variant
   * used there.
   */
  override fun widgetFamily(): String {
    return "medium"
  }

  override suspend fun onRenderContent(views: RemoteViews, renderData: WidgetRenderData<ShortcutToolDbData>) {
    with(shortcutToolWidgetRender) {
      val widgetId = renderData.widgetId
      val setting = renderData.setting
      val appearance = renderData.appearance?.foreground
      views.setImageViewBitmap(
        R.id.ivIcon,
        drawBackground(context, widgetFamily(), appearance)
      )
      // Colors are chosen by foreground subtype. Default, Miui and null all use resource colors
      // picked by selectedStyle, with an alpha tint of 0, while Common and Solid use their one
      // color for all three values. For example, a null setting makes selectedStyle compare
      // unequal to 0, so it gets textColorDark for the time and textColorLight for the names.
      val (timeColor, textColor, alphaColor) =
        if (appearance is WidgetForegroundAppearance.Default) {
          if (setting?.selectedStyle == 0) {
            Triple(
              context.getColor(R.color.textColorWhite),
              context.getColor(R.color.textColor),
              0
            )
          } else {
            Triple(
              context.getColor(R.color.textColorDark),
              context.getColor(R.color.textColorLight),
              0
            )
          }
        } else if (appearance is WidgetForegroundAppearance.Common) {
          Triple(
            appearance.color,
            appearance.color,
            appearance.color,
          )
        } else if (appearance is WidgetForegroundAppearance.Solid) {
          Triple(
            appearance.color,
            appearance.color,
            appearance.color,
          )
        } else if (appearance is WidgetForegroundAppearance.Miui) {
          if (setting?.selectedStyle == 0) {
            Triple(
              context.getColor(R.color.textColorWhite),
              context.getColor(R.color.textColor),
              0
            )
          } else {
            Triple(
              context.getColor(R.color.textColorDark),
              context.getColor(R.color.textColorLight),
              0
            )
          }
        } else if (appearance == null) {
          if (setting?.selectedStyle == 0) {
            Triple(
              context.getColor(R.color.textColorWhite),
              context.getColor(R.color.textColor),
              0
            )
          } else {
            Triple(
              context.getColor(R.color.textColorDark),
              context.getColor(R.color.textColorLight),
              0
            )
          }
        } else {
          // Any other foreground subtype makes rendering fail with this exception.
          throw NoWhenBranchMatchedException()
        }

      // alphaColor is applied as a color filter on the four tile icons; it is 0 in every
      // style-based branch.
      setRemoteViewColorFilter(views, R.id.ivCard, alphaColor)
      setRemoteViewColorFilter(views, R.id.ivCreditCard, alphaColor)
      setRemoteViewColorFilter(views, R.id.ivLiora, alphaColor)
      setRemoteViewColorFilter(views, R.id.ivVehicle, alphaColor)
      // Shared rendering for this widget size, family and appearance happens before the
      // style-specific backgrounds and text colors below.
      render(context, views, getWidgetSize(widgetId), widgetFamily(), appearance)
      // Style 0 gets the dark root color and the widget_3x1_item_bg_1 tiles. Every other value,
      // including a null setting, takes the light branch with widget_3x1_item_bg.
      if (setting?.selectedStyle == 0) {
        //背景二级 黑色
        setRemoteViewBackgroundResource(
          views,
          R.id.ll4x2Root,
          R.color.bgSecond_1_action_hover_pressed_alpha
        )
        views.setTextColor(R.id.tvTime, timeColor)
        setRemoteViewBackgroundResource(views, R.id.rlLiora1, R.drawable.widget_3x1_item_bg_1)
        setRemoteViewBackgroundResource(views, R.id.rlLiora, R.drawable.widget_3x1_item_bg_1)
        setRemoteViewBackgroundResource(views, R.id.rlMeituan, R.drawable.widget_3x1_item_bg_1)
        setRemoteViewBackgroundResource(views, R.id.rlVehicle, R.drawable.widget_3x1_item_bg_1)
        views.setTextColor(R.id.tvVehicleName, textColor)
        views.setTextColor(R.id.tvMeituanName, textColor)
        views.setTextColor(R.id.tvLioraName, textColor)
        views.setTextColor(R.id.tvLioraName1, textColor)
      } else {
        // 白色
        setRemoteViewBackgroundResource(
          views, R.id.ll4x2Root, R.color.bgSecond_1
        )
        views.setTextColor(R.id.tvTime, timeColor)
        setRemoteViewBackgroundResource(views, R.id.rlLiora1, R.drawable.widget_3x1_item_bg)
        setRemoteViewBackgroundResource(views, R.id.rlLiora, R.drawable.widget_3x1_item_bg)
        setRemoteViewBackgroundResource(views, R.id.rlMeituan, R.drawable.widget_3x1_item_bg)
        setRemoteViewBackgroundResource(views, R.id.rlVehicle, R.drawable.widget_3x1_item_bg)
        views.setTextColor(R.id.tvVehicleName, textColor)
        views.setTextColor(R.id.tvMeituanName, textColor)
        views.setTextColor(R.id.tvLioraName, textColor)
        views.setTextColor(R.id.tvLioraName1, textColor)
      }

      // This check comes after the style branch, so a transparent background appearance replaces
      // whichever root color was set above.
      if (renderData.appearance?.background is WidgetBackgroundAppearance.Transparent) {
        setRemoteViewBackgroundResource(views, R.id.ll4x2Root, R.color.transparent)
      }

      // 门锁 点击跳转
      views.setLockClick(widgetId, setting?.id ?: -1, R.id.rlLiora1)
      // 场所码 点击跳转
      views.setSiteCodeClick(widgetId, R.id.rlLiora)
      // 支付码 点击跳转
      views.setPayCodeClick(widgetId, R.id.rlMeituan)
      // 出行码 点击跳转
      views.setVehicleCodeClick(widgetId, R.id.rlVehicle)

      val widgetIdForClick = renderData.widgetId
      // Unlike the lock tile, a missing setting falls back to 0 here.
      val settingId = renderData.setting?.id ?: 0
      // Tapping llSetting opens ShortcutToolSettingActivity for this widget. The widget id is
      // passed twice, once before and once after the numeric flag, followed by the setting id.
      views.setClickAction(
        R.id.llSetting,
        ShortcutToolSettingActivity::class.java,
        widgetIdForClick,
        201326592,
        widgetIdForClick,
        settingId
      )
    }
  }
}
