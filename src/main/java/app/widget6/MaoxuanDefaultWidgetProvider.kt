/*
 * Subclasses BaseWidgetProvider and supplies MaoxuanDefaultWidget as its widget class.
 */
package app.widget6

import app.widget9.BaseWidget
import app.widget9.BaseWidgetProvider
import io.belvinor.android.box.widget.mao.MaoxuanDefaultWidget
import kotlin.reflect.KClass

class MaoxuanDefaultWidgetProvider : BaseWidgetProvider() {
  /**
   * A getter with no backing field, so every read returns this class reference.
   */
  override val widgetClass: KClass<out BaseWidget<*>> get() = MaoxuanDefaultWidget::class
}
