package io.belvinor.android.box.widget

import io.belvinor.android.box.widget.base.BaseWidgetProvider
import io.belvinor.android.box.widget.mao.MaoxuanDefaultWidget

class MaoxuanDefaultWidgetProvider : BaseWidgetProvider() {
    /**
     * Links this provider to MaoxuanDefaultWidget via the base provider's widgetClass.
     */
    override val widgetClass
        get() = MaoxuanDefaultWidget::class
}
