/*
 * Binds this widget provider to the red MIUI Hitokoto widget class through its widgetClass
 * override.
 */
package io.belvinor.android.box.widget

import app.widget9.BaseWidget
import app.widget9.BaseWidgetProvider
import io.belvinor.android.box.widget.hitokoto.MiuiHitokotoRedWidget
import kotlin.reflect.KClass

class MiuiHitokotoRedWidgetProvider : BaseWidgetProvider() {
    override val widgetClass: KClass<out BaseWidget<*>> = MiuiHitokotoRedWidget::class
}
