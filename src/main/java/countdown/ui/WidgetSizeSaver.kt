/*
 * Saves the widget, stores its size under the id saveWidget returns, and returns that same id.
 */
package countdown.ui

import app.widget.countdown.WidgetConfigViewModel
import app.widget3.WidgetViewModel

class WidgetSizeSaver(
  private val configModel: WidgetConfigViewModel,
  private val widgetViewModel: WidgetViewModel
) {
  suspend fun save(): Int {
    val id = configModel.saveWidget()
    widgetViewModel.persistSize(id)
    return id
  }
}
