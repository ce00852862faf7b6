package base

import analytics.events.EventReporter

/** The fill block of the explore header button's click event (kind 21, WidgetLambdaDispatcher 8): the callers give no fields beyond the event name and page, so the reporter is sent as it is. */
class HeaderClickParams(private val kind: Int) : (EventReporter) -> Any? {
    override fun invoke(reporter: EventReporter): Any? = Unit
}
