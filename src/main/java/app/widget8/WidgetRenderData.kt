package app.widget8

import app.widget.data.WidgetAppearance

/**
 * What one placed widget is drawn from: its appWidgetId, the setting row its widget kind loaded for
 * it (BaseWidget.queryWidgetData) and the background/foreground appearance stored for that row.
 * The callers read the same two values under several names (widgetId, appWidgetId and id; setting,
 * data, content, desktop and payload).
 */
data class WidgetRenderData<T>(
    @JvmField val widgetId: Int,
    @JvmField val setting: T?,
    @JvmField val appearance: WidgetAppearance? = null,
) {
    val appWidgetId: Int
        get() = widgetId

    val id: Int
        get() = widgetId

    val data: T?
        get() = setting

    val content: T?
        get() = setting

    val desktop: T?
        get() = setting

    val payload: T?
        get() = setting
}
