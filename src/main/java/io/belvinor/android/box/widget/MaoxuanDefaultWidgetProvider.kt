/*
 * A BaseWidgetProvider whose only override returns MaoxuanDefaultWidget as its widget class.
 */
package io.belvinor.android.box.widget

import app.widget9.BaseWidgetProvider
import io.belvinor.android.box.widget.mao.MaoxuanDefaultWidget

class MaoxuanDefaultWidgetProvider : BaseWidgetProvider() {
    override val widgetClass
        get() = MaoxuanDefaultWidget::class
}
