/*
 * Maps each Date from DateChangeMonitor to a String through WidgetActions(20), cast to String.
 */
package device.state

import app.island.WidgetActions
import app.explore3.MappedFlow
import java.util.Date

class DateTimeHolder(datetime: DateChangeMonitor) {

     val dateState: MappedFlow<Date, String> = MappedFlow(datetime.dateState) { WidgetActions(20).invoke(it) as String }
}
