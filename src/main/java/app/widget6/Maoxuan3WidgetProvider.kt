/*
 * Subclasses BaseWidgetProvider and supplies Maoxuan3Widget as its widget class.
 */
package app.widget6

import app.widget9.BaseWidget
import app.widget9.BaseWidgetProvider
import io.belvinor.android.box.widget.mao.Maoxuan3Widget
import kotlin.reflect.KClass

class Maoxuan3WidgetProvider : BaseWidgetProvider() {
  /**
   * A getter with no backing field, so every read returns this class reference.
   */
  override val widgetClass: KClass<out BaseWidget<*>> get() = Maoxuan3Widget::class
}
