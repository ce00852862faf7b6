/*
 * A BaseWidgetProvider whose only override returns Maoxuan2Widget as its widget class.
 */
package io.belvinor.android.box.widget

import app.widget9.BaseWidgetProvider
import io.belvinor.android.box.widget.mao.Maoxuan2Widget

class Maoxuan2WidgetProvider : BaseWidgetProvider() {
    override val widgetClass
        get() = Maoxuan2Widget::class
}
