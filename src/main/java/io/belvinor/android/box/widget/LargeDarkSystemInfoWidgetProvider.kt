/*
 * Binds this widget provider to the dark system-info widget class through its widgetClass
 * override.
 */
package io.belvinor.android.box.widget

import app.widget9.BaseWidget
import app.widget9.BaseWidgetProvider
import io.belvinor.android.box.widget.systeminfo.DarkSystemInfoWidget
import kotlin.reflect.KClass

class LargeDarkSystemInfoWidgetProvider : BaseWidgetProvider() {
    override val widgetClass: KClass<out BaseWidget<*>> = DarkSystemInfoWidget::class
}
