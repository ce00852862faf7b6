/*
 * Binds this widget provider to the white MIUI Hitokoto widget class through its widgetClass
 * override.
 */
package io.belvinor.android.box.widget

import app.widget9.BaseWidget
import app.widget9.BaseWidgetProvider
import io.belvinor.android.box.widget.hitokoto.MiuiHitokotoWhiteWidget
import kotlin.reflect.KClass

class MiuiHitokotoWhiteWidgetProvider : BaseWidgetProvider() {
    override val widgetClass: KClass<out BaseWidget<*>> = MiuiHitokotoWhiteWidget::class
}
