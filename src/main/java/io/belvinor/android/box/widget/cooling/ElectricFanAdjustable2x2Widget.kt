/*
 * Renders an adjustable electric-fan widget from the NormalWidgetDbData record found through the
 * desktop widget record for an app widget id. The record's pattern picks dark or light button
 * icons. Its extraField picks the level icons, their padding and which inner layout is nested into
 * the container. Both render paths do the same database lookup before calling onRender. The power
 * button sends a broadcast back to the provider, while the swing button opens AgreementActivity.
 */
package io.belvinor.android.box.widget.cooling

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import androidx.core.os.bundleOf
import dimen.DimenUtils
import io.belvinor.android.box.R
import io.belvinor.android.box.main.AgreementActivity
import io.belvinor.android.box.widget.common.Common2x2WidgetProvider
import app.db.migration.WidgetRepository
import app.widget9.BaseWidget
import app.widget.data.NormalWidgetDbData

class ElectricFanAdjustable2x2Widget(context: Context) :
  BaseWidget<String>(context, Common2x2WidgetProvider::class, R.layout.ui_widget_electric_fan_adjustable_w2_h2, "electric-fan-adjustable") {
  override var cachedData: String? = null

  override fun widgetType(): String {
    return "electric-fan-adjustable"
  }

  override fun widgetFamily(): String {
    return "small"
  }

  override suspend fun onRequest(integer: Int?) {
  }

  override suspend fun onRenderDefault(views: RemoteViews, appWidgetId: Int) {
    // The desktop widget record points at the normal widget that holds the fan settings
    val db = WidgetRepository.getInstance().db
    val desktopWidget = db.desktopWidgetDao().getWidgetByAppWidgetId(appWidgetId)
    // With no desktop record, dbData stays null, so onRender uses light icons and the else-branch
    // layout.
    val dbData = desktopWidget?.let { db.normalWidgetDao().findById(it.position) }
    views.onRender(appWidgetId, dbData)
  }

  override suspend fun onRenderData(views: RemoteViews, data: String, appWidgetId: Int) {
    val db = WidgetRepository.getInstance().db
    val desktopWidget = db.desktopWidgetDao().getWidgetByAppWidgetId(appWidgetId)
    val dbData = desktopWidget?.let { db.normalWidgetDao().findById(it.position) }
    // This repeats the default path's lookup, so the drawn result comes from the stored record.
    views.onRender(appWidgetId, dbData)
  }

  override fun pattern(id: Int): String {
    // The lookup uses the given id directly; when no record exists, the safe call yields null and
    // toString turns it into the text "null" instead of throwing.
    return WidgetRepository.getInstance().db.normalWidgetDao().findById(id)?.pattern.toString()
  }

  fun RemoteViews.onRender(id: Int, dbData: NormalWidgetDbData? = null) {
    // Only an exact, case-sensitive "DARK" counts as dark; a missing record or any other pattern
    // gets the light icons.
    val isDark = (dbData?.pattern) == "DARK"
    if (isDark) {
      setImageViewResource(R.id.tv_swing, R.drawable.ic_electric_fan_adjustable_swing_click)
      setImageViewResource(R.id.tv_min_time, R.drawable.ic_electric_fan_adjustable_timing_click)
      setImageViewResource(R.id.tv_mold_remove, R.drawable.ic_electric_fan_adjustable_mold_remove_click)
      setImageViewResource(R.id.tv_power, R.drawable.ic_electric_fan_adjustable_power_click)
    } else {
      setImageViewResource(R.id.tv_swing, R.drawable.ic_electric_fan_adjustable_swing)
      setImageViewResource(R.id.tv_min_time, R.drawable.ic_electric_fan_adjustable_timing)
      setImageViewResource(R.id.tv_mold_remove, R.drawable.ic_electric_fan_adjustable_mold_remove)
      setImageViewResource(R.id.tv_power, R.drawable.ic_electric_fan_adjustable_power)
    }
    // Clearing first matters because addView appends, so without it every re-render would stack
    // another inner layout in the container.
    removeAllViews(R.id.widget_container)

    // In every branch, ic_lv_1 icons get 2dp padding and ic_lv_2 icons get none. For example, "1"
    // gives lv_1, lv_1, lv_2; "3" gives all lv_2; and "0" gives all lv_1. A null value or any
    // other value, such as "2", gives lv_1, lv_2, lv_2.
    val layout = when (dbData?.extraField) {
      "1" -> {
        setImageViewResource(R.id.rg_1, R.drawable.ic_lv_1)
        setImageViewResource(R.id.rg_2, R.drawable.ic_lv_1)
        setImageViewResource(R.id.rg_3, R.drawable.ic_lv_2)
        val padding = DimenUtils.dp2Px(context, 2)
        this.setViewPadding(R.id.rg_1, padding, padding, padding, padding)
        this.setViewPadding(R.id.rg_2, padding, padding, padding, padding)
        this.setViewPadding(R.id.rg_3, 0, 0, 0, 0)
        R.layout.ui_widget_common_electric_fan_ad_w2_h2_2
      }
      "3" -> {
        setImageViewResource(R.id.rg_1, R.drawable.ic_lv_2)
        setImageViewResource(R.id.rg_2, R.drawable.ic_lv_2)
        setImageViewResource(R.id.rg_3, R.drawable.ic_lv_2)
        this.setViewPadding(R.id.rg_1, 0, 0, 0, 0)
        this.setViewPadding(R.id.rg_2, 0, 0, 0, 0)
        this.setViewPadding(R.id.rg_3, 0, 0, 0, 0)
        R.layout.ui_widget_common_electric_fan_ad_w2_h2_3
      }
      "0" -> {
        setImageViewResource(R.id.rg_1, R.drawable.ic_lv_1)
        setImageViewResource(R.id.rg_2, R.drawable.ic_lv_1)
        setImageViewResource(R.id.rg_3, R.drawable.ic_lv_1)
        val padding = DimenUtils.dp2Px(context, 2)
        this.setViewPadding(R.id.rg_1, padding, padding, padding, padding)
        this.setViewPadding(R.id.rg_2, padding, padding, padding, padding)
        this.setViewPadding(R.id.rg_3, padding, padding, padding, padding)
        R.layout.ui_widget_common_electric_fan_ad_w2_h2_1
      }
      else -> {
        setImageViewResource(R.id.rg_1, R.drawable.ic_lv_1)
        setImageViewResource(R.id.rg_2, R.drawable.ic_lv_2)
        setImageViewResource(R.id.rg_3, R.drawable.ic_lv_2)
        val padding = DimenUtils.dp2Px(context, 2)
        this.setViewPadding(R.id.rg_1, padding, padding, padding, padding)
        this.setViewPadding(R.id.rg_2, 0, 0, 0, 0)
        this.setViewPadding(R.id.rg_3, 0, 0, 0, 0)
        R.layout.ui_widget_common_electric_fan_ad_w2_h2
      }
    }
    val newView = RemoteViews(context.packageName, layout)
    // ll_mode belongs to the nested layout, so its icon has to be set on newView before that view
    // is added.
    newView.setImageViewResource(R.id.ll_mode, if (isDark) R.drawable.ic_electric_fan_adjustable_mode_click else R.drawable.ic_electric_fan_adjustable_mode)
    this.addView(R.id.widget_container, newView)

    // The action string and the widget_id extra let the provider tell which instance's power
    // button was pressed.
    val intentChange = Intent(context, provider())
    intentChange.action = "io.belvinor.android.box.widget.fanAdjustableButtonClick"
    intentChange.putExtra("widget_id", id)
    // Using the widget id as the request code keeps each instance's PendingIntent separate, and
    // FLAG_UPDATE_CURRENT replaces the extras when a matching one already exists.
    this.setOnClickPendingIntent(R.id.tv_power, PendingIntent.getBroadcast(
      context, id, intentChange, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    ))

    val extras = bundleOf("home_main_tab_type" to "home_main_tab_type_system_info")
    // The record id goes along as dataId and is null when no record was found.
    setClickAction(
      R.id.tv_swing,
      AgreementActivity::class.java,
      appWidgetId = id,
      requestCode = id,
      dataId = dbData?.id,
      extras = extras
    )
  }
}
