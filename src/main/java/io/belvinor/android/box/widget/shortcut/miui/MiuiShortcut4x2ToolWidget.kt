/*
 * Renders the medium MIUI shortcut-tool widget. It follows the same flow as the small variant,
 * reading the stored setting and then either showing the rendered shortcut layout or a sign-in
 * prompt. The medium variant also colours a buffer area and four tool buttons with their labels
 * for day or night. It then wires a separate click on each button. The widget background always
 * ends up opening the shortcut settings screen, whether or not a record exists.
 */
package io.belvinor.android.box.widget.shortcut.miui

import android.app.PendingIntent
import android.content.Context
import android.view.View
import android.widget.RemoteViews
import androidx.core.os.bundleOf
import io.belvinor.android.box.R
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.data.ExploreItemDefaultEntry
import io.belvinor.android.box.ui.shortcut.ShortcutToolSettingActivity
import io.belvinor.android.box.widget.health.MiuiNucleicAcid2WidgetProvider
import io.belvinor.android.box.widget.shortcut.BaseShortcutToolWidget
import app.widget8.WidgetRenderData
import app.widget.data.ShortcutToolDbData
import app.explore3.setRemoteViewBackgroundResource

class MiuiShortcut4x2ToolWidget(context: Context) : BaseShortcutToolWidget(
    context, MiuiNucleicAcid2WidgetProvider::class, R.layout.miui_shortcut_4x2_widget_layout
) {

    companion object {
        /**
         * Default explore entry sent with the settings click; its "medium" size matches
         * widgetFamily.
         */
        val defaultNewShortcut4x2Explore: ExploreItemData<ExploreItemDefaultEntry> =
            ExploreItemData("widget", "快捷工具", "shortcut-tool", "medium")
    }

    /**
     * Switches to the sign-in view by clearing padding, showing the prompt and collapsing the
     * shortcut layout with GONE. No background resource is set here.
     */
    private fun showUnauthorized(remoteViews: RemoteViews, appWidgetId: Int) {
        remoteViews.setViewPadding(android.R.id.background, 0, 0, 0, 0)
        remoteViews.setViewVisibility(R.id.need_sign_in, View.VISIBLE)
        remoteViews.setViewVisibility(R.id.miui_shortcut_layout, View.GONE)
    }

    override suspend fun onRenderContent(remoteViews: RemoteViews, renderContext: WidgetRenderData<ShortcutToolDbData>) {

        val appWidgetId = renderContext.widgetId
        // A null setting means no stored shortcut record, so the sign-in branch runs.
        val dbData = renderContext.setting as ShortcutToolDbData?
        if (dbData != null) {
            remoteViews.setViewVisibility(R.id.need_sign_in, View.GONE)
            remoteViews.setViewVisibility(R.id.miui_shortcut_layout, View.VISIBLE)
            // The shared renderer fills the layout using the current widget size, the "medium"
            // family and the appearance foreground, if any.
            shortcutToolWidgetRender.render(context, remoteViews, getWidgetSize(appWidgetId), widgetFamily(), renderContext.appearance?.foreground)
            // Style 0 picks the day resources and any other value picks night. Both branches set
            // the same eleven views: the background, bufferLayout, the happy_day text, four button
            // backgrounds and four button labels. A style change therefore replaces every colour
            // set here.
            if (dbData.selectedStyle == 0) {
                remoteViews.setRemoteViewBackgroundResource(android.R.id.background, R.color.widgetBackgroundColor)
                remoteViews.setRemoteViewBackgroundResource(R.id.bufferLayout, R.color.widgetLightBackgroundColor)
                remoteViews.setTextColor(R.id.happy_day, context.getColor(R.color.toolItemTextColor))
                remoteViews.setRemoteViewBackgroundResource(R.id.nucleic_acid_lock_btn, R.drawable.item_bg_tool)
                remoteViews.setRemoteViewBackgroundResource(R.id.nucleic_acid_site_btn, R.drawable.item_bg_tool)
                remoteViews.setRemoteViewBackgroundResource(R.id.nucleic_acid_pay_btn, R.drawable.item_bg_tool)
                remoteViews.setRemoteViewBackgroundResource(R.id.nucleic_acid_vehicle_btn, R.drawable.item_bg_tool)
                remoteViews.setTextColor(R.id.nucleic_acid_lock_tv, context.getColor(R.color.widgetText2Color))
                remoteViews.setTextColor(R.id.nucleic_acid_site_tv, context.getColor(R.color.widgetText2Color))
                remoteViews.setTextColor(R.id.nucleic_acid_pay_tv, context.getColor(R.color.widgetText2Color))
                remoteViews.setTextColor(R.id.nucleic_acid_vehicle_tv, context.getColor(R.color.widgetText2Color))
            } else {
                remoteViews.setRemoteViewBackgroundResource(android.R.id.background, R.color.widgetBackgroundColorNight)
                remoteViews.setRemoteViewBackgroundResource(R.id.bufferLayout, R.color.widgetLightBackgroundColorNight)
                remoteViews.setTextColor(R.id.happy_day, context.getColor(R.color.toolItemTextColorNight))
                remoteViews.setRemoteViewBackgroundResource(R.id.nucleic_acid_lock_btn, R.drawable.item_bg_tool_night)
                remoteViews.setRemoteViewBackgroundResource(R.id.nucleic_acid_site_btn, R.drawable.item_bg_tool_night)
                remoteViews.setRemoteViewBackgroundResource(R.id.nucleic_acid_pay_btn, R.drawable.item_bg_tool_night)
                remoteViews.setRemoteViewBackgroundResource(R.id.nucleic_acid_vehicle_btn, R.drawable.item_bg_tool_night)
                remoteViews.setTextColor(R.id.nucleic_acid_lock_tv, context.getColor(R.color.widgetText2ColorNight))
                remoteViews.setTextColor(R.id.nucleic_acid_site_tv, context.getColor(R.color.widgetText2ColorNight))
                remoteViews.setTextColor(R.id.nucleic_acid_pay_tv, context.getColor(R.color.widgetText2ColorNight))
                remoteViews.setTextColor(R.id.nucleic_acid_vehicle_tv, context.getColor(R.color.widgetText2ColorNight))
            }

            // Button clicks are wired only when a record exists. Only the lock button also
            // receives the record id; record 7 on widget 42 gives setLockClick(42, 7, …). The
            // other three buttons take only the widget id.
            remoteViews.setLockClick(appWidgetId, dbData.id, R.id.nucleic_acid_lock_btn)
            remoteViews.setSiteCodeClick(appWidgetId, R.id.nucleic_acid_site_btn)
            remoteViews.setPayCodeClick(appWidgetId, R.id.nucleic_acid_pay_btn)
            remoteViews.setVehicleCodeClick(appWidgetId, R.id.nucleic_acid_vehicle_btn)
        } else {
            showUnauthorized(remoteViews, appWidgetId)
        }

        // Runs on both branches, so the background always opens ShortcutToolSettingActivity. The
        // record id is -1 when no setting exists, and the medium default entry is passed as
        // "widget_data".
        setClickAction(
            remoteViews,
            android.R.id.background,
            ShortcutToolSettingActivity::class.java,
            appWidgetId,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
            appWidgetId,
            dbData?.id ?: -1,
            bundleOf("widget_data" to defaultNewShortcut4x2Explore)
        )
    }

    /**
     * Family name given to the renderer; it must stay aligned with the companion entry's size.
     */
    override fun widgetFamily(): String {
        return "medium"
    }

    override fun isMiui(): Boolean {
        return true
    }

    override fun isSupportWidgetAppearance(): Boolean {
        return false
    }
}
