package stats

import analytics.events.EventReporter

/**
 * The event filler of the floating window's goods click (AccountCenter 9). It captures no values,
 * so the reporter keeps the page's defaults; kind is the merged-lambda index.
 */
class TrackParams(private val kind: Int) : (EventReporter) -> Any? {
    override fun invoke(reporter: EventReporter): Any? = Unit
}
