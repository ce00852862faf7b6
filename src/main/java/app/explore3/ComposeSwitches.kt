package app.explore3

import analytics.events.EventReporter
import app.widget.content.ConfigSetter

/**
 * Fills a device-match error event ("error_match_cpu_new" kind 1, "error_match_phone_new" kind 2):
 * the text that failed to match goes in the event's content description. Reading: as the splash
 * ad error params (splash.AdErrorParams) carry their message.
 */
class ComposeSwitches(val text: String, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val reporter = p1 as EventReporter
        reporter.contentBuilder = { setter: Any? -> (setter as ConfigSetter).setDescription(text) }
        return Unit
    }
}
