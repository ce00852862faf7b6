/*
 * A BaseWidgetProvider whose only override returns Maoxuan3Widget as its widget class.
 */
package io.belvinor.android.box.widget

import app.widget9.BaseWidgetProvider
import io.belvinor.android.box.widget.mao.Maoxuan3Widget

class Maoxuan3WidgetProvider : BaseWidgetProvider() {
    override val widgetClass
        get() = Maoxuan3Widget::class
}
