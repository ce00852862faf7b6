package device.state

import app.island.WidgetActions
import app.explore3.MappedFlow
import app.explore3.map
import java.util.Date

class DateTimeHolder(datetime: DateChangeMonitor) {

     /**
      * Follows datetime.dateState and registers no receiver of its own.
      */
     val dateState: MappedFlow<Date, String> = datetime.dateState.map(WidgetActions(20))
}
