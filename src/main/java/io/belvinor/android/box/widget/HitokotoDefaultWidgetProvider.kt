/*
 * An internal BaseWidgetProvider whose only override names HitokotoDefaultWidget as its widget
 * class.
 */
package io.belvinor.android.box.widget

import app.widget9.BaseWidgetProvider
import io.belvinor.android.box.widget.hitokoto.HitokotoDefaultWidget

internal class HitokotoDefaultWidgetProvider : BaseWidgetProvider() {
    override val widgetClass
        get() = HitokotoDefaultWidget::class
}
