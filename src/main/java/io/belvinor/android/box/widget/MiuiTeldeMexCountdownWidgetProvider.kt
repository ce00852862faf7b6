/*
 * Binds this widget provider to the MIUI TeldeMex countdown widget class through its widgetClass
 * override.
 */
package io.belvinor.android.box.widget

import app.widget9.BaseWidget
import app.widget9.BaseWidgetProvider
import io.belvinor.android.box.widget.fish.MiuiTeldeMexCountdownWidget
import kotlin.reflect.KClass

class MiuiTeldeMexCountdownWidgetProvider : BaseWidgetProvider() {
    override val widgetClass: KClass<out BaseWidget<*>> = MiuiTeldeMexCountdownWidget::class
}
