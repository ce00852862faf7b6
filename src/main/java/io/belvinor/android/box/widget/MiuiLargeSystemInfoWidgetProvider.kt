/*
 * Binds this widget provider to the MIUI light system-info widget class through its widgetClass
 * override.
 */
package io.belvinor.android.box.widget

import app.widget9.BaseWidget
import app.widget9.BaseWidgetProvider
import io.belvinor.android.box.widget.systeminfo.MiuiLightSystemInfoWidget
import kotlin.reflect.KClass

class MiuiLargeSystemInfoWidgetProvider : BaseWidgetProvider() {
    override val widgetClass: KClass<out BaseWidget<*>> = MiuiLightSystemInfoWidget::class
}
