package io.belvinor.android.box.widget.genshin

import app.widget9.BaseWidgetProvider

/**
 * The dedicated provider of the genshin resin widget (GenshinResinWidget names it as its provider;
 * WidgetUtils.groupWidgetIdsByType reads its ids beside the common providers').
 */
class GenshinResinWidgetProvider : BaseWidgetProvider() {
    override val widgetClass
        get() = GenshinResinWidget::class
}
