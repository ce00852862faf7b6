/*
 * Binds this widget provider to the default MIUI Hitokoto widget class through its widgetClass
 * override.
 */
package io.belvinor.android.box.widget

import app.widget9.BaseWidget
import app.widget9.BaseWidgetProvider
import io.belvinor.android.box.widget.hitokoto.MiuiHitokotoDefaultWidget
import kotlin.reflect.KClass

class MiuiHitokotoDefaultWidgetProvider : BaseWidgetProvider() {
    override val widgetClass: KClass<out BaseWidget<*>> = MiuiHitokotoDefaultWidget::class
}
