package app.explore3

import app.widget.data.WidgetStyle

/**
 * The fixed widget-type and style lists the widget editors and renderers check against.
 */
object DarkThemeStyles {
    /** System-info widget types whose editor opens with the placed widget's own id and family. */
    @JvmField
    val widgetTypes: List<String> = listOf("systemInfo-light", "systemInfo-dark")

    /** Widget types that also offer the MIUI 13 background when running on MIUI. */
    @JvmField
    val miui13Types: List<String> = listOf("systemInfo-light", "systemInfo-dark", "shortcut")

    /** Widget types whose editor shows the background selector. */
    @JvmField
    val defaultPatterns: List<String> = listOf("systemInfo-light", "systemInfo-dark", "shortcut")

    /** Widget types whose editor shows the font colour selector. */
    @JvmField
    val alternatePatterns: List<String> = listOf("systemInfo-light", "systemInfo-dark")

    /** Light styles kept for VIP users; anyone else gets the widget's dark default background. */
    @JvmField
    val darkStyles: List<WidgetStyle> = listOf(WidgetStyle.LIGHT, WidgetStyle.DEFAULT_LIGHT)

    val styles: List<WidgetStyle> get() = darkStyles

    val list: List<WidgetStyle> get() = darkStyles
}
