/*
 * An internal BaseWidgetProvider whose only override names HitokotoWhiteWidget as its widget
 * class.
 */
package io.belvinor.android.box.widget

import app.widget9.BaseWidgetProvider
import io.belvinor.android.box.widget.hitokoto.HitokotoWhiteWidget

internal class HitokotoWhiteWidgetProvider : BaseWidgetProvider() {
    override val widgetClass
        get() = HitokotoWhiteWidget::class
}
