package io.belvinor.android.box.widget

import io.belvinor.android.box.widget.base.BaseWidgetProvider
import io.belvinor.android.box.widget.mao.Maoxuan2Widget

class Maoxuan2WidgetProvider : BaseWidgetProvider() {
    /**
     * Links this provider to Maoxuan2Widget via the base provider's widgetClass.
     */
    override val widgetClass
        get() = Maoxuan2Widget::class
}
