/*
 * Binds this widget provider to the light system-info widget class through its widgetClass
 * override.
 */
package io.belvinor.android.box.widget

import app.widget9.BaseWidget
import app.widget9.BaseWidgetProvider
import io.belvinor.android.box.widget.systeminfo.LightSystemInfoWidget
import kotlin.reflect.KClass

class LargeSystemInfoWidgetProvider : BaseWidgetProvider() {
    override val widgetClass: KClass<out BaseWidget<*>> = LightSystemInfoWidget::class
}
