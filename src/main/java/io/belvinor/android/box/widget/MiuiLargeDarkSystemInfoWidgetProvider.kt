/*
 * Binds this widget provider to the MIUI dark system-info widget class through its widgetClass
 * override.
 */
package io.belvinor.android.box.widget

import app.widget9.BaseWidget
import app.widget9.BaseWidgetProvider
import io.belvinor.android.box.widget.systeminfo.MiuiDarkSystemInfoWidget
import kotlin.reflect.KClass

class MiuiLargeDarkSystemInfoWidgetProvider : BaseWidgetProvider() {
    override val widgetClass: KClass<out BaseWidget<*>> = MiuiDarkSystemInfoWidget::class
}
