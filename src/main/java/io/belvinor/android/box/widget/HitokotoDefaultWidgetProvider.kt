package io.belvinor.android.box.widget

import io.belvinor.android.box.widget.base.BaseWidgetProvider
import io.belvinor.android.box.widget.hitokoto.HitokotoDefaultWidget

class HitokotoDefaultWidgetProvider : BaseWidgetProvider() {
    /**
     * The widget class is returned on each read, not stored.
     */
    override val widgetClass
        get() = HitokotoDefaultWidget::class
}
