/*
 * Draws the small (2x2) shortcut-tool widget. onRenderContent sets a background bitmap from the
 * inherited ShortcutToolWidgetRender and lets it render for the current size and foreground
 * appearance. It then sets a text color and a click that opens ShortcutToolSettingActivity.
 */
package io.belvinor.android.box.widget.shortcut

import android.content.Context
import android.widget.RemoteViews
import io.belvinor.android.box.R
import app.widget.data.ShortcutToolDbData
import app.widget8.WidgetRenderData
import io.belvinor.android.box.db.entity.WidgetForegroundAppearance
import io.belvinor.android.box.ui.shortcut.ShortcutToolSettingActivity
import io.belvinor.android.box.widget.common.Common2x2WidgetProvider

/**
 *类型用途: 快捷工具小挂件 { 2x2 }
 */
class CommonShortcut2x2ToolWidget(context: Context) : BaseShortcutToolWidget(
    context,
    Common2x2WidgetProvider::class,
    R.layout.widget_layout_shortcut_tool
) {

    override fun widgetFamily(): String {
        return "small"
    }

    override suspend fun onRenderContent(
        views: RemoteViews,
        renderData: WidgetRenderData<ShortcutToolDbData>
    ) {
        val appearance = renderData.appearance
        views.setImageViewBitmap(
            2131362699,
            shortcutToolWidgetRender.drawBackground(
                context,
                widgetFamily(),
                appearance?.foreground
            )
        )
        shortcutToolWidgetRender.render(
            context,
            views,
            getWidgetSize(renderData.widgetId),
            widgetFamily(),
            appearance?.foreground
        )
        // The when is an expression with no else, so a new appearance subtype will not compile
        // until it gets a branch. Default, Miui and a missing appearance pick the color by style:
        // style 0 takes the first resource, and any other style or a null record takes the second.
        // Common and Solid use their own color.
        val data = renderData.setting
        // 文字颜色跟随前景外观
        val textColor = when (val foreground = appearance?.foreground) {
            is WidgetForegroundAppearance.Default ->
                if (data?.selectedStyle == 0) context.getColor(2131099989) else context.getColor(2131099964)
            is WidgetForegroundAppearance.Common -> foreground.color
            is WidgetForegroundAppearance.Solid -> foreground.color
            is WidgetForegroundAppearance.Miui ->
                if (data?.selectedStyle == 0) context.getColor(2131099989) else context.getColor(2131099964)
            null ->
                if (data?.selectedStyle == 0) context.getColor(2131099989) else context.getColor(2131099964)
        }
        views.setTextColor(2131363953, textColor)
        // Unlike the share-music widgets, this still binds the click when the record is missing
        // and passes 0 as the id.
        setClickAction(
            views,
            2131362833,
            ShortcutToolSettingActivity::class.java,
            renderData.widgetId,
            201326592,
            renderData.widgetId,
            data?.id ?: 0
        )
    }
}
