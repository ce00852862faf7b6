package io.belvinor.android.box.widget.genshin

import app.widget9.BaseWidgetProvider

/**
 * The dedicated provider of the genshin note widget (GenshinNoteWidget names it as its provider;
 * WidgetUtils.groupWidgetIdsByType reads its ids beside the common providers').
 */
class GenshinNoteWidgetProvider : BaseWidgetProvider() {
    override val widgetClass
        get() = GenshinNoteWidget::class
}
