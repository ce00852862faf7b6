/*
 * Renders the small MIUI shortcut-tool home-screen widget into a RemoteViews. onRenderContent
 * reads the widget's stored shortcut setting and branches on it. With a setting, it shows the
 * shortcut layout, fills it through the shared renderer and applies day or night colours. Without
 * one, it hides the layout and shows a sign-in prompt. In both cases the background is then made
 * to open the shortcut settings screen for this widget.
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
import io.belvinor.android.box.widget.health.MiuiNucleicAcidWidgetProvider
import io.belvinor.android.box.widget.shortcut.BaseShortcutToolWidget
import app.widget8.WidgetRenderData
import app.widget.data.ShortcutToolDbData
import app.explore3.setRemoteViewBackgroundResource

class MiuiShortcut2x2ToolWidget(context: Context) : BaseShortcutToolWidget(
    context, MiuiNucleicAcidWidgetProvider::class, R.layout.miui_shortcut_2x2_widget_layout
) {

    companion object {
        /**
         * Default explore entry that is attached to every settings click intent; its last field,
         * "small", matches the value returned by widgetFamily.
         */
        val defaultNewShortcut2x2Explore: ExploreItemData<ExploreItemDefaultEntry> =
            ExploreItemData("widget", "快捷工具", "shortcut-tool", "small")
    }

    /**
     * Puts the widget in its sign-in state: default MIUI background, zero padding and the prompt
     * visible. The shortcut layout is set to GONE, so it takes up no space.
     */
    private suspend fun showUnauthorized(remoteViews: RemoteViews, appWidgetId: Int) {
        remoteViews.setRemoteViewBackgroundResource(android.R.id.background, R.drawable.bg_miui_default_widget)
        remoteViews.setViewPadding(android.R.id.background, 0, 0, 0, 0)
        remoteViews.setViewVisibility(R.id.need_sign_in, View.VISIBLE)
        remoteViews.setViewVisibility(R.id.miui_shortcut_layout, View.GONE)
    }

    override suspend fun onRenderContent(remoteViews: RemoteViews, renderContext: WidgetRenderData<ShortcutToolDbData>) {
        val appWidgetId = renderContext.widgetId
        // A null setting means this widget has no stored shortcut record, and the sign-in branch
        // below is taken.
        val dbData = renderContext.setting as ShortcutToolDbData?

        if (dbData != null) {
            remoteViews.setViewVisibility(R.id.need_sign_in, View.GONE)
            remoteViews.setViewVisibility(R.id.miui_shortcut_layout, View.VISIBLE)
            // The shared renderer fills the layout from the widget's current size, the "small"
            // family and the appearance foreground. That foreground is null when no appearance
            // data is present.
            shortcutToolWidgetRender.render(context, remoteViews, getWidgetSize(appWidgetId), widgetFamily(), renderContext.appearance?.foreground)
            // Only style 0 gets the day colours; any other value, such as 1, falls through to the
            // night colours.
            if (dbData.selectedStyle == 0) {
                remoteViews.setRemoteViewBackgroundResource(android.R.id.background, R.color.widgetBackgroundColor)
                remoteViews.setTextColor(R.id.happy_day, context.getColor(R.color.toolItemTextColor))
            } else {
                remoteViews.setRemoteViewBackgroundResource(android.R.id.background, R.color.widgetBackgroundColorNight)
                remoteViews.setTextColor(R.id.happy_day, context.getColor(R.color.toolItemTextColorNight))
            }
        } else {
            showUnauthorized(remoteViews, appWidgetId)
        }

        // This runs on both branches, so tapping the background always opens
        // ShortcutToolSettingActivity. With no record the id argument is -1; widget 42 without a
        // setting passes (42, -1). FLAG_UPDATE_CURRENT replaces the extras of a matching existing
        // PendingIntent.
        setClickAction(
            remoteViews,
            android.R.id.background,
            ShortcutToolSettingActivity::class.java,
            appWidgetId,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
            appWidgetId,
            dbData?.id ?: -1,
            bundleOf("widget_data" to defaultNewShortcut2x2Explore)
        )
    }

    /**
     * Family name passed to the renderer; keep it in step with the size field of the companion's
     * explore entry.
     */
    override fun widgetFamily(): String {
        return "small"
    }

    override fun isMiui(): Boolean {
        return true
    }

    override fun isSupportWidgetAppearance(): Boolean {
        return false
    }
}
