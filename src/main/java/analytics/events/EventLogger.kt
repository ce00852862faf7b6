package analytics.events

import com.google.protobuf.o000OOo0_2
import app.page.LogMessageSupplier
import org.json.JSONObject
import resources.ResourceHelper
import tracking.PyramidUserHolder

class EventLogger {
  /**
   * The event's fields are copied into a fresh JSON object and logged with its name; nothing is
   * sent elsewhere.
   */
  fun logEvent(eventName: String, event: o000OOo0_2) {
    val json = JSONObject()
    PyramidUserHolder.fillJson(event, json)
    ResourceHelper.log(null, LogMessageSupplier("box track: $eventName \n $json", 28))
  }
}
