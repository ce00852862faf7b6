package io.belvinor.android.box.widget

import app.widget9.BaseWidgetProvider
import io.belvinor.android.box.widget.hitokoto.HitokotoDefaultWidget

class HitokotoDefaultWidgetProvider : BaseWidgetProvider() {
    /**
     * The widget class is returned on each read, not stored.
     */
    override val widgetClass
        get() = HitokotoDefaultWidget::class
}
