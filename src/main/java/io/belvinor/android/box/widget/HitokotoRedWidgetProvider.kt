/*
 * An internal BaseWidgetProvider whose only override names HitokotoRedWidget as its widget class.
 */
package io.belvinor.android.box.widget

import app.widget9.BaseWidgetProvider
import io.belvinor.android.box.widget.hitokoto.HitokotoRedWidget

internal class HitokotoRedWidgetProvider : BaseWidgetProvider() {
    override val widgetClass
        get() = HitokotoRedWidget::class
}
