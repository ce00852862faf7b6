/*
 * Flattens a protobuf event's fields into a JSON object and writes them to the log, prefixed with
 * the event name, through ResourceHelper.
 */
package analytics.events

import app.analytics.ProtoJsonSerializer
import com.google.protobuf.GeneratedMessageLite
import app.page.LogMessageSupplier
import org.json.JSONObject
import resources.ResourceHelper

class EventLogger {
  fun logEvent(eventName: String, event: GeneratedMessageLite<*, *>) {
    val json = JSONObject()
    ProtoJsonSerializer.writeFields(event, json)
    ResourceHelper.log(null, LogMessageSupplier("box track: $eventName \n $json", 28))
  }
}
