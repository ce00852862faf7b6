package analytics.actions

import analytics.events.EventReporter
import analytics.events.WidgetTrackable
import tracking.EventTracker

/** Reports the named event for this trackable page; the block fills the reporter's fields. */
fun WidgetTrackable.trackEventOnContext(name: String, block: ((EventReporter) -> Any?)?) =
    EventTracker.track(name, this, block)
