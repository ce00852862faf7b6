/*
 * Subclasses BaseWidgetProvider and supplies HitokotoDefaultWidget as its widget class.
 */
package app.widget6

import app.widget9.BaseWidget
import app.widget9.BaseWidgetProvider
import io.belvinor.android.box.widget.hitokoto.HitokotoDefaultWidget
import kotlin.reflect.KClass

class HitokotoDefaultWidgetProvider : BaseWidgetProvider() {
  /**
   * A getter with no backing field, so every read returns this class reference.
   */
  override val widgetClass: KClass<out BaseWidget<*>> get() = HitokotoDefaultWidget::class
}
