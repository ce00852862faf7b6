package ext

import app.widget9.WidgetManager

/** Widget types as the "my widgets" rows (HomeActionLambda 2, 6, 10) sort them for drawing. */
object WidgetTypes {

    /** The types those rows draw in their own way; the rows test for these after renderedTypes. */
    private val ownDrawing = setOf(
        "audio-photo", "folder", "circle-folder", "mbti", "moon", "photo", "skyline-clock", "digital-clock",
    )

    /**
     * The types a row draws as the live widget from its style and pattern: every type the app
     * registers a widget for, other than those drawn in their own way.
     */
    val renderedTypes: Set<String>
        get() = WidgetManager.widgetMap.values.map { it.widgetType() }.filterNot { it in ownDrawing }.toSet()

    /**
     * The types the widget setting page (WidgetEditFragment) draws as a live preview instead of
     * its static preview images: every type the app registers a widget for, since
     * showWidgetPreview draws exactly those and nothing for a type with no widget.
     */
    val customPreviewTypes: Set<String>
        get() = WidgetManager.widgetMap.values.map { it.widgetType() }.toSet()
}
