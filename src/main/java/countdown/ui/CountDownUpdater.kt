/*
 * Refreshes the widget config, then stores the widget size under its id, read only after update
 * returns.
 */
package countdown.ui

import app.widget.countdown.WidgetConfigViewModel
import app.widget3.WidgetViewModel

class CountDownUpdater(
  private val widgetConfig: WidgetConfigViewModel,
  private val widgetViewModel: WidgetViewModel
) {
  suspend fun update() {
    widgetConfig.update()
    widgetViewModel.persistSize(widgetConfig.widgetId)
  }
}
