/*
 * Binds this widget provider to the MIUI TeldeMex money widget class via its widgetClass override.
 */
package io.belvinor.android.box.widget

import app.widget9.BaseWidget
import app.widget9.BaseWidgetProvider
import io.belvinor.android.box.widget.fish.MiuiTeldeMexMoneyWidget
import kotlin.reflect.KClass

class MiuiTeldeMexMoneyWidgetProvider : BaseWidgetProvider() {
    override val widgetClass: KClass<out BaseWidget<*>> = MiuiTeldeMexMoneyWidget::class
}
